/*
 * Contract for an analytics backend that ReportUtil forwards its calls to: setup (preInit, init,
 * policy consent), page start and end, events carrying a label or a key-value map, and sign-in or
 * sign-off.
 */
package com.peldetra.logger

import android.content.Context

interface IRemoteDataReport {

    fun preInit(context: Context)

    fun init(context: Context, logEnable: Boolean = false, userId: String? = null)

    fun isPolicyAgree(context: Context, isAgree: Boolean = true)

    fun onPageStart(viewName: String)

    fun onPageEnd(viewName: String)

    fun onEvent(context: Context, eventId: String, label: String? = null)

    fun onEvent(context: Context, eventId: String, map: Map<String, Any>)

    fun onSignIn(id: String)

    fun onSignOff()
}
