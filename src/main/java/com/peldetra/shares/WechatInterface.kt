/*
 * Contract that a WeChat sharing backend implements so SharesUtil can delegate to it. It covers
 * setup with a context, mini-program and web-page sharing with a thumbnail bitmap, and a check for
 * the installed app.
 */
package com.peldetra.shares

import android.content.Context
import android.graphics.Bitmap

interface WechatInterface {
    fun init(applicationContext: Context)

    // 分享微信小程序
    fun shareWXMiniProgram(
        thumbBmp: Bitmap,
        title: String,
        description: String,
        programId: String,
        path: String,
        webpageUrl: String,
    )

    // 分享web页面到微信朋友圈
    fun shareWXFriendsWeb(
        thumbBmp: Bitmap,
        title: String,
        description: String,
        webpageUrl: String,
    )

    fun isWXAppInstalled(): Boolean
}
