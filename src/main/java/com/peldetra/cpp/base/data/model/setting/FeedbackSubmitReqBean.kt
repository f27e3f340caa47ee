/*
 * Carries feedback for submission: app and device details, phone number, text, attachment URLs and
 * a numeric type.
 */
package com.peldetra.cpp.base.data.model.setting

data class FeedbackSubmitReqBean(
    val appVersion: String? = null,
    val netInfo: String? = null,
    val osVersion: String? = null,
    val phoneModel: String? = null,
    val phoneNo: String? = null,
    val sugContent: String? = null,
    val sugResUrls: List<String>? = null,
    val sugType: Long = 0
)
