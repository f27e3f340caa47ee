/*
 * Wraps MobileAuthManager for phone-number login and token fetches, turning each raw SDK response
 * string into a PAQuickLoginResultBean. mobileLogin configures the SDK once, from per-carrier id
 * and key values read from the app's manifest meta-data, before its first login call.
 * getMobileAccessToken does not run that setup itself. The isInitialized flag is the only state
 * shared between calls.
 */
package com.peldetra.paquicklogin

import android.app.Activity
import android.content.Context
import android.util.Log
import com.peldetra.utils.AppUtil
import com.pingan.anydoor.yztlogin.mobilesdk.MobileAuthConfig
import com.pingan.anydoor.yztlogin.mobilesdk.MobileAuthManager

object PAQuickLoginUtils {

    /**
     * Set true only after doInit returns, so an exception in doInit leaves it false and the next
     * mobileLogin tries again.
     */
    private var isInitialized: Boolean = false

    private fun doInit(context: Context) {
        val config = MobileAuthConfig()
        val bundle = AppUtil.getAppMetaDataBundle(context)
        // Each value has every "PELDETRA_" removed; a missing meta-data key leaves that field null.
        config.cmccAppId = bundle.getString("PELDETRA_CMCC_ID")?.replace("PELDETRA_", "")
        config.cmccAppSecret = bundle.getString("PELDETRA_CMCC_KEY")?.replace("PELDETRA_", "")
        config.cuccAppId = bundle.getString("PELDETRA_CUCC_ID")?.replace("PELDETRA_", "")
        config.cuccAppSecret = bundle.getString("PELDETRA_CUCC_KEY")?.replace("PELDETRA_", "")
        config.ctccAppId = bundle.getString("PELDETRA_CTCC_ID")?.replace("PELDETRA_", "")
        config.ctccAppSecret = bundle.getString("PELDETRA_CTCC_KEY")?.replace("PELDETRA_", "")
        MobileAuthManager.init(context, config, null)
        Log.d("PaQuickLoginUtils", "doInit")
    }

    fun mobileLogin(activity: Activity, callback: ((success: Boolean, resultBean: PAQuickLoginResultBean?) -> Unit)?) {
        Log.d("PaQuickLoginUtils", "mobileLogin")
        if (!isInitialized) {
            val context = activity.applicationContext
            doInit(context)
            isInitialized = true
        }
        MobileAuthManager.mobileLogin(activity) { success, response ->
            Log.d("PaQuickLoginUtils", "mobileLogin:$success")
            // The login result is posted to the UI thread before the callback runs;
            // getMobileAccessToken below makes no such hop, so its callback runs on whichever
            // thread the SDK uses.
            activity.runOnUiThread {
                callback?.invoke(success, PAQuickLoginResultBean.fromJson(response))
            }
        }
    }

    fun getMobileAccessToken(activity: Activity, callback: ((success: Boolean, resultBean: PAQuickLoginResultBean?) -> Unit)?) {
        MobileAuthManager.getMobileAccessToken(activity) { success, respMsg ->
            Log.d("PaQuickLoginUtils", "getMobileAccessToken:$success")
            callback?.invoke(success, PAQuickLoginResultBean.fromJson(respMsg))
        }
    }

}
