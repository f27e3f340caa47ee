/*
 * Optional description text and integer validateType, both null when not supplied.
 */
package com.peldetra.cpp.base.data.model.login

data class ValidateTypeQueryRespBean(
    val desc: String? = null,
    val validateType: Int? = null,
)
