/*
 * Registers the web view screen under the group "webview", mapping "/webview/WebViewActivity" to
 * its class.
 */
package com.peldetra.router.groups

import com.peldetra.router.core.IRouterGroup
import com.peldetra.router.core.RouterMeta
import com.peldetra.webview.WebViewActivity

object RouterGroup_webview : IRouterGroup {

    /**
     * webview group
     */
    private const val GROUP = "webview"

    /**
     * Unlike the app group's paths, this one is public, so other code can route to it by name.
     */
    const val WebViewActivity = "/${GROUP}/WebViewActivity"

    override fun loadRouterMetas(): Map<String, RouterMeta> {
        return mapOf(
            WebViewActivity to RouterMeta(com.peldetra.webview.WebViewActivity::class.java,WebViewActivity,GROUP),
        )
    }
}
