/*
 * Carries an optional mobile number, null unless given, as a one-time-password request.
 */
package com.peldetra.cpp.base.data.model.login

data class OtpReqBean(
    val mobileNo: String? = null,
)
