/*
 * Shows one web page in a screen with a title bar and a progress bar. The title, page URL and
 * fallback error URL come from the router bundle in onCreate. The WebView is then configured
 * through WebViewUtil with a listener that drives the progress bar and swaps in the error page on
 * failure. Downloads are handed to an outside app through an ACTION_VIEW intent. initWebView runs
 * before the first loadUrl, so the listener is attached before any page event fires.
 */
package com.peldetra.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.peldetra.router.RouterUtil
import com.peldetra.share.base.BaseActivity
import com.peldetra.utils.WebViewUtil
import com.peldetra.webview.databinding.ActivityWebviewBinding

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    /**
     * These three fields are read once in onCreate. Each stays null when the bundle or its key is
     * missing, and a null value turns off the title, the load or the error fallback.
     */
    private var mTitleName: String? = null
    private var mUrl: String? = null
    private var mErrorUrl: String? = null

    override fun onInflateLayout(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle leaves all three fields null, so the screen shows no title and loads
        // nothing.
        val bundle = RouterUtil.getBundle(intent)
        if (bundle != null) {
            mTitleName = bundle.getString("titleName")
            mUrl = bundle.getString("url")
            mErrorUrl = bundle.getString("errorUrl")
        }

        binding.titleBar.setLeftClickListener { finish() }
        if (mTitleName != null) {
            binding.titleBar.setTitle(mTitleName!!)
        }

        // Settings, listener and download handler must be installed before loadUrl, or the first
        // page's start, progress and finish events would not reach the progress bar.
        initWebView()
        logD("url:$mUrl")
        // With no URL the WebView stays empty, and no load is attempted.
        if (null != mUrl) {
            binding.webView.loadUrl(mUrl!!)
        }
    }

    private fun initWebView() {
        WebViewUtil.initSetting(
            binding.webView,
            object : WebViewUtil.OnWebViewListener {
                override fun onPageStarted(webView: WebView?, s: String?) {
                    binding.progressBar.visibility = View.VISIBLE
                }

                override fun onPageFinished(webView: WebView?, s: String?) {
                    binding.progressBar.visibility = View.GONE
                }

                override fun onProgressChanged(view: WebView?, progress: Int) {
                    binding.progressBar.progress = progress
                }

                // This only acts when an error URL was supplied: it first loads about:blank, then
                // the error page. Without an error URL the WebView keeps showing whatever the
                // failed load left.
                override fun onPageError(webView: WebView?) {
                    if (mErrorUrl != null) {
                        webView?.loadUrl("about:blank")
                        webView?.loadUrl(mErrorUrl!!)
                    }
                }

            })

        // Download links are not fetched inside the WebView. The URL is opened with whatever app
        // handles ACTION_VIEW for it, and if no app does, the exception is caught and only logged.
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength->
            logD("onDownloadStart:$url, $userAgent, $contentDisposition, $mimetype, $contentLength")
            //启动系统，监听下载事件实现
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                logD("onDownloadStart: no activity for $url")
            }
        }
    }

    /**
     * Renders an HTML string directly as UTF-8 text/html with a null base URL and a null history
     * URL.
     */
    private fun loadDataWithBaseURL(content: String) {
        binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }
}
