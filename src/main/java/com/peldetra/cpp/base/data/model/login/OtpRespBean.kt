/*
 * Holds one optional signFactor string, which is null unless supplied.
 */
package com.peldetra.cpp.base.data.model.login

data class OtpRespBean(
    val signFactor: String? = null,
)
