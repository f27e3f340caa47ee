/*
 * Wraps the WeChat OpenSDK for sharing. init reads the WECHAT_APPID meta-data from the app
 * manifest, then creates and registers an IWXAPI. The IWXAPI is kept in the single api field,
 * which every WechatInterface returned by getWechatImpl shares. The interface builds a
 * WXMediaMessage with a PNG thumbnail and a timestamped transaction id, then sends it through that
 * api. init must run first: before it, the web share does nothing, the mini-program share throws a
 * NullPointerException, and the install check reports false.
 */
package com.peldetra.wechat

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import com.peldetra.shares.WechatInterface
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

object WechatUtil {
    /**
     * Null until init runs, and replaced by each later init call.
     */
    private var api: IWXAPI? = null

    fun init(applicationContext: Context) {
        val pm = applicationContext.packageManager
        // The application element in the manifest must carry meta-data. Otherwise metaData is null
        // and the getString call below throws.
        val info = pm.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
        val appid = info.metaData.getString("WECHAT_APPID")
        api = WXAPIFactory.createWXAPI(applicationContext, appid, true)
        api?.registerApp(appid)
    }

    fun getWechatImpl(): WechatInterface {
        return object : WechatInterface {
            /**
             * Forwards to the singleton, so calling init through any returned instance sets the
             * one shared api.
             */
            override fun init(applicationContext: Context) {
                WechatUtil.init(applicationContext)
            }

            override fun shareWXFriendsWeb(
                thumbBmp: Bitmap,
                title: String,
                description: String,
                webpageUrl: String
            ) {
                val webpage = WXWebpageObject()
                webpage.webpageUrl = webpageUrl
                val msg = WXMediaMessage(webpage)
                msg.title = title
                msg.description = description
                msg.thumbData = bitmapToBytes(thumbBmp)

                val request = SendMessageToWX.Req()
                request.transaction = buildTransaction("webpage")
                request.message = msg
                // The timeline scene sends this web share to the user's Moments feed rather than
                // to a single chat.
                request.scene = SendMessageToWX.Req.WXSceneTimeline
                // The safe call means the request is silently skipped if init has not run.
                api?.sendReq(request)
            }

            override fun shareWXMiniProgram(
                thumbBmp: Bitmap,
                title: String,
                description: String,
                programId: String,
                path: String,
                webpageUrl: String
            ) {
                val miniProgramObj = WXMiniProgramObject()
                miniProgramObj.webpageUrl = webpageUrl
                //小程序类型：正式版、开发版或体验版
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                //用户原始ID
                miniProgramObj.userName = programId
                //页面路径
                miniProgramObj.path = path
                val msg = WXMediaMessage(miniProgramObj)
                //小程序标题
                msg.title = title
                //小程序描述
                msg.description = description
                //小程序缩略图
                msg.thumbData = bitmapToBytes(thumbBmp)

                val request = SendMessageToWX.Req()
                request.transaction = buildTransaction("miniProgram")
                request.message = msg
                // The session scene sends the mini program into a chat. Unlike the web share, a
                // null api here throws a NullPointerException instead of skipping.
                request.scene = SendMessageToWX.Req.WXSceneSession
                api!!.sendReq(request)
            }

            override fun isWXAppInstalled(): Boolean {
                // Returns false both before init and when WeChat is not installed.
                return api?.isWXAppInstalled ?: false
            }
        }
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. The full bitmap is encoded at
     * its own size, so a large thumbnail gives a large thumbData array.
     */
    private fun bitmapToBytes(bmp: Bitmap): ByteArray {
        return ByteArrayOutputStream().use {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.toByteArray()
        }
    }

    /**
     * Puts the type in front of the current millisecond count. For example, type "webpage" at
     * 12345 ms gives "webpage12345", and a null type gives just "12345". Two calls with the same
     * type in the same millisecond produce the same id.
     */
    private fun buildTransaction(type: String?): String {
        val timestamp = System.currentTimeMillis()
        return if (type == null) timestamp.toString() else type + timestamp
    }
}
