/*
 * Static facade for analytics: an IRemoteDataReport is registered with setDataReportImpl and every
 * other call is forwarded to it. Until one is registered, each call does nothing because of the
 * safe call on the nullable field, so events sent before registration are dropped, not queued.
 */
package com.peldetra.logger

import android.content.Context

/**
 * 埋点管理类
 *
 */
object ReportUtil {

    /**
     * Holds the single registered backend; a later setDataReportImpl call replaces it.
     */
    private var iRemoteDataReport: IRemoteDataReport? = null

    fun setDataReportImpl(iRemoteDataReport: IRemoteDataReport) {
        this.iRemoteDataReport = iRemoteDataReport
    }

    //------------------------------  App相关 ------------------------------

    fun preInit(context: Context) {
        iRemoteDataReport?.preInit(context)
    }

    /**
     * 初始化
     *
     * @param isDebug 是否开启日志调试
     * @param userId    userId
     */
    fun doInit(context: Context, isDebug: Boolean = true, userId: String? = null) {
        // isDebug is passed as the backend's logEnable flag.
        iRemoteDataReport?.init(context, isDebug, userId)
    }

    //------------------------------  Policy相关 ------------------------------

    /**
     * 设置用户是否同意隐私协议
     */
    fun isPolicyAgree(context: Context, isAgree: Boolean = true) {
        iRemoteDataReport?.isPolicyAgree(context, isAgree)
    }

    //------------------------------  页面相关 ------------------------------

    fun onPageStart(viewName: String) {
        iRemoteDataReport?.onPageStart(viewName)
    }

    fun onPageEnd(viewName: String) {
        iRemoteDataReport?.onPageEnd(viewName)
    }

    //------------------------------  事件相关 ------------------------------

    fun onEvent(context: Context, eventId: String, label: String? = null) {
        iRemoteDataReport?.onEvent(context, eventId, label)
    }

    fun onEvent(context: Context, eventId: String, map: Map<String, Any>) {
        iRemoteDataReport?.onEvent(context, eventId, map)
    }

    fun onSignIn(id: String) {
        iRemoteDataReport?.onSignIn(id)
    }

    fun onSignOff() {
        iRemoteDataReport?.onSignOff()
    }
}
