/*
 * Nests CityBean children recursively into a tree; id defaults to -1 rather than null.
 */
package com.peldetra.cpp.base.data.model.common

data class CityBean(
    val children: List<CityBean>? = null,
    val code: String? = null,
    val id: Int = -1,
    val name: String? = null
)
