/*
 * Returns the remote agreement and privacy page URLs built on the API base URL, plus fixed asset
 * URLs for local copies of both pages.
 */
package com.peldetra.cpp.utils

import android.content.Context
import com.peldetra.network.ApiUtil

/**
 * 用户协议、隐私政策地址；远程页面打不开时用 assets 下的本地页面
 */
object PrivacyUtil {

    fun getAgreementUrl(context: Context): String {
        // The path is appended without a separator, so the base URL must end with a slash.
        return ApiUtil.getBaseUrl(context) + "h5/agreement.html"
    }

    fun getUserErrorUrl(context: Context): String {
        return "file:///android_asset/agreement.html"
    }

    fun getPrivacyUrl(context: Context): String {
        return ApiUtil.getBaseUrl(context) + "h5/privacy.html"
    }

    fun getPrivacyErrorUrl(context: Context): String {
        return "file:///android_asset/privacy.html"
    }
}
