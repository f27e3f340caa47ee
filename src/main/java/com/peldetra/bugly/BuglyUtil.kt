/*
 * Sets up the crash-report library with the device model, an optional device id and an optional
 * user id. It also exposes that setup through the IRemoteCrashReport interface, so callers depend
 * only on the interface.
 */
package com.peldetra.bugly

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.peldetra.logger.IRemoteCrashReport
import com.tencent.bugly.crashreport.CrashReport

object BuglyUtil {

    @SuppressLint("HardwareIds")
    fun init(applicationContext: Context, deviceId: String?, userId: String?) {
        CrashReport.initCrashReport(applicationContext)
        CrashReport.setDeviceModel(applicationContext, "${Build.MODEL}/${Build.BRAND}")
        // A null id is skipped rather than passed to the reporter; the same goes for userId below.
        deviceId?.let {
            CrashReport.setDeviceId(applicationContext, it)
        }
        userId?.let {
            CrashReport.setUserId(applicationContext, it)
        }
    }

    /**
     * Each call returns a new anonymous object whose init forwards unchanged to the init above.
     */
    fun getRemoteCrashReportImpl() = object : IRemoteCrashReport {
            override fun init(applicationContext: Context, deviceId: String?, userId: String?) {
                BuglyUtil.init(applicationContext, deviceId, userId)
            }
        }
}
