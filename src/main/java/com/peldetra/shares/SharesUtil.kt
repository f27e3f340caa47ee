/*
 * Forwards share calls to a WeChat implementation registered with setWechatModel. Until one is
 * registered, init and both share calls do nothing and isWXAppInstalled returns false. So
 * setWechatModel has to come before init, or the implementation is never initialised.
 */
package com.peldetra.shares

import android.content.Context
import android.graphics.Bitmap

object SharesUtil {

    private var wechatInterface: WechatInterface? = null

    fun setWechatModel(wechatImpl: WechatInterface) {
        wechatInterface = wechatImpl
    }

    fun init(context: Context) {
        wechatInterface?.init(context)
    }

    fun shareWXMiniProgram(
        thumbBmp: Bitmap,
        title: String,
        description: String,
        programId: String,
        path: String,
        webpageUrl: String,
    ) {
        wechatInterface?.shareWXMiniProgram(thumbBmp, title, description, programId, path, webpageUrl)
    }

    fun shareWXFriendsWeb(
        thumbBmp: Bitmap,
        title: String,
        description: String,
        webpageUrl: String,
    ) {
        wechatInterface?.shareWXFriendsWeb(thumbBmp, title, description, webpageUrl)
    }

    fun isWXAppInstalled(): Boolean {
        return wechatInterface?.isWXAppInstalled() ?: false
    }
}
