/*
 * Data holder for a quick-login SDK reply, built from the SDK's JSON string by fromJson; every
 * field is optional, and expiredTime falls back to -1.
 */
package com.peldetra.paquicklogin

import com.peldetra.json.JsonUtil

data class PAQuickLoginResultBean(
    val token: String? = null,
    val operatorType: String? = null,
    val appId: String? = null,
    val phoneNumber: String? = null,
    val expiredTime: Int = -1,
    val gwAuth: String? = null,
    val resultMsg: String? = null,
) {
    companion object {
        fun fromJson(json: String?): PAQuickLoginResultBean? {
            return JsonUtil.toBean(json, PAQuickLoginResultBean::class.java)
        }
    }
}
