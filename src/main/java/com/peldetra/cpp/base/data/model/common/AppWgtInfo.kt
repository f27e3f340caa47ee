/*
 * Pairs a wgt name with its URL; both default to null.
 */
package com.peldetra.cpp.base.data.model.common

data class AppWgtInfo(
    val wgtName: String? = null,
    val wgtUrl: String? = null
)
