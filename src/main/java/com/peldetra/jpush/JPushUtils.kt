package com.peldetra.jpush

import android.content.Context

/**
 * 极光推送工具类
 *
 * The JPush SDK is not part of this build, so no push service registers the device and there is
 * no registration id to give: getRegistrationID answers "", which is what JPush itself returns
 * before registration has succeeded. The server gets an empty appPushId and pushes nothing.
 */
object JPushUtils {

    /**
     * Called by DelayInitUtil once privacy is agreed; without the SDK there is no service to start.
     */
    fun init(context: Context) {}

    fun getRegistrationID(context: Context): String = ""
}
