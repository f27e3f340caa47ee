/*
 * Configures a WebView and forwards its page start, page finish, progress and main-frame error
 * callbacks to one OnWebViewListener. The forwarding uses a new WebViewClient and a new
 * WebChromeClient, which replace any clients set earlier on that WebView.
 */
package com.peldetra.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView工具类
 */
object WebViewUtil {

    /**
     * Receives the events forwarded by initSetting. The String parameters carry the page URL.
     */
    interface OnWebViewListener {
        fun onPageStarted(webView: WebView?, s: String?)
        fun onPageFinished(webView: WebView?, s: String?)
        fun onProgressChanged(view: WebView?, progress: Int)
        fun onPageError(webView: WebView?)
    }

    /**
     * Turns on JavaScript and DOM storage, keeps links inside the WebView and reports page events
     * to the listener. Only a failed main-frame load counts as a page error.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initSetting(webView: WebView, listener: OnWebViewListener) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Together with loadWithOverviewMode, this honors the page's viewport meta tag and
            // opens the page zoomed out so its width fits the view.
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Each override calls super first and then the listener.
                super.onPageStarted(view, url, favicon)
                listener.onPageStarted(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                listener.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame == true) {
                    listener.onPageError(view)
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            // newProgress runs from 0 to 100.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                listener.onProgressChanged(view, newProgress)
            }
        }
    }
}
