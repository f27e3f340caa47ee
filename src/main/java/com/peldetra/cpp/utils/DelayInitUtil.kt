/*
 * Runs the privacy-gated SDK setup once per process in a fixed order. The order is logging, remote
 * crash reporting keyed by the device UDID, sharing with the WeChat implementation, then push.
 */
package com.peldetra.cpp.utils

import android.content.Context
import com.peldetra.bugly.BuglyUtil
import com.peldetra.jpush.JPushUtils
import com.peldetra.logger.CrashReportUtil
import com.peldetra.logger.LogUtil
import com.peldetra.shares.SharesUtil
import com.peldetra.utils.DeviceUtil
import com.peldetra.wechat.WechatUtil

/**
 * 同意隐私协议后才初始化的三方 SDK
 */
object DelayInitUtil {

    private var isInit = false

    fun doInit(context: Context) {
        if (isInit) return
        // The flag is set before the calls, so if one of them throws, later doInit calls still
        // return at once.
        isInit = true
        LogUtil.init()
        CrashReportUtil.initRemoteCrashReport(BuglyUtil.getRemoteCrashReportImpl(), context, DeviceUtil.getUDID(context))
        SharesUtil.setWechatModel(WechatUtil.getWechatImpl())
        SharesUtil.init(context)
        JPushUtils.init(context)
    }
}
