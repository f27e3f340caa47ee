/*
 * Contract for a remote crash reporter, set up through CrashReportUtil.initRemoteCrashReport with
 * optional device and user ids.
 */
package com.peldetra.logger

import android.content.Context

interface IRemoteCrashReport {

    fun init(applicationContext: Context,deviceId: String? = null, userId: String? = null)

}
