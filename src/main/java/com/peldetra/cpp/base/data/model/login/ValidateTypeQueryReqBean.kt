/*
 * Optional device, IP and phone strings; loginType and loginPlat always have non-null defaults.
 */
package com.peldetra.cpp.base.data.model.login

data class ValidateTypeQueryReqBean(
    val deviceId: String? = null,
    val ipAddress: String? = null,
    val phoneNo: String? = null,
    val loginType: Int = 1,
    val loginPlat: String = "A",
)
