/*
 * Handles crashes in two ways: initLocalCrashReport replaces the default uncaught-exception
 * handler with one that prints the error and then ends the process, while initRemoteCrashReport
 * only hands the context and optional ids to the given IRemoteCrashReport.
 */
package com.peldetra.logger

import android.content.Context
import android.os.Looper
import android.os.Process
import kotlin.system.exitProcess

/**
 * 异常捕获工具类
 *
 */
object CrashReportUtil {
    fun initLocalCrashReport(sleepMs: Long = 2000L) {
        //捕获全局异常
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            Thread {
                Looper.prepare()
                println("很抱歉,程序出现异常,即将退出")
                e.printStackTrace()
                Looper.loop()
            }.start()
            try {
                // Waits sleepMs (2000 ms by default) so the printing thread gets time to run
                // before the process is killed; an interrupt only prints its own trace and moves
                // on to the kill.
                Thread.sleep(sleepMs)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            //退出程序
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }

    fun initRemoteCrashReport(iRemoteCrashReport: IRemoteCrashReport, applicationContext: Context, deviceId: String? = null, userId: String? = null) {
        iRemoteCrashReport.init(applicationContext, deviceId, userId)
    }
}
