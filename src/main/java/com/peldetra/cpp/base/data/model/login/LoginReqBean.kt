/*
 * Mutable request data whose fields all have defaults, so callers can build an empty instance and
 * set properties afterwards.
 */
package com.peldetra.cpp.base.data.model.login

/**
 * loginPlat is a val fixed at "A" unless passed in, loginType starts at 1, and every other field
 * starts as null.
 */
data class LoginReqBean(
    var appPushId: String? = null,
    var bundleId: String? = null,
    var deviceId: String? = null,
    var deviceInfo: String? = null,
    var deviceName: String? = null,
    var gwAuth: String? = null,
    var ipAddress: String? = null,
    var jtSafeKey: String? = null,
    val loginPlat: String = "A",
    var loginType: Int = 1,
    var operateType: String? = null,
    var otp: String? = null,
    var phoneNo: String? = null,
    var signFactor: String? = null,
    var verifyCode: String? = null,
)
