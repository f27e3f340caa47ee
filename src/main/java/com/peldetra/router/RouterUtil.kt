package com.peldetra.router

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.peldetra.router.core.Router
import com.peldetra.router.core.RouterInfo

/**
 * 路由util类
 */
object RouterUtil {
    /**
     * 路由uri的key
     */
    const val ROUTE_URI = "route_uri"

    /**
     * 获取RouterInfo
     *
     * @param path
     * @return
     */
    fun build(path: String?): RouterInfo {
        return Router.build(path)
    }

    /**
     * 路由导航
     *
     * @param path
     * @return
     */
    fun navigation(path: String?, context: Context? = null) {
        build(path).navigation(context)
    }

    /**
     * 获取RouterInfo
     *
     * @param uri
     * @return
     */
    fun build(uri: Uri?): RouterInfo {
        // Only the uri's path chooses the route.
        return Router.build(uri)
    }

    /**
     * 路由导航
     *
     * @param uri
     * @return
     */
    fun navigation(uri: Uri?, context: Context? = null) {
        build(uri).navigation(context)
    }

    /**
     * 路由导航
     *
     * @param routerInfo
     * @return
     */
    fun navigation(routerInfo: RouterInfo?, context: Context? = null) {
        // A null routerInfo is ignored without error.
        routerInfo?.navigation(context)
    }

    /**
     * 获取Intent中的Bundle
     *
     * @param intent
     * @return
     */
    fun getBundle(intent: Intent): Bundle? {
        return intent.extras
    }

    /**
     * 在application里初始化路由
     * @param application
     */
    fun init(application: Application) {
        // Must run before navigating without a context. Router falls back to this application, and
        // does nothing if none is set.
        Router.init(application)
    }
}
