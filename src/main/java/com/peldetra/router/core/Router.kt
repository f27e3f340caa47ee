/*
 * Resolves paths of the form "/group/name" to activity classes and starts them. build wraps a path
 * or Uri in a RouterInfo along with its group. navigation then looks up that group's RouterMeta
 * map and copies the target class and type onto the RouterInfo. It also copies Uri query
 * parameters into the extras and starts the activity on the main thread. Each group's map is
 * loaded lazily the first time by reflecting on a class named RouterGroup_<group>, then cached.
 * init stores the Application, which navigation uses when no context is passed; without either,
 * navigation does nothing.
 */
package com.peldetra.router.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.peldetra.utils.ReflectUtil

/**
 * 路由器
 *
 */
object Router {
    private var application: Application? = null
    /**
     * Guarded by synchronized in getRouterMeta, so concurrent navigations load each group only
     * once.
     */
    private val groupRouterMetaMap: MutableMap<String, Map<String, RouterMeta>> = LinkedHashMap()

    /**
     * 路由uri的key
     */
    const val ROUTE_URI = "route_uri"

    /**
     * 初始化
     * @param application Application
     */
    fun init(application: Application) {
        this.application = application
    }

    /**
     * 路由信息
     * @param path path
     * @return RouterInfo
     */
    fun build(path: String?): RouterInfo {
        return RouterInfo(path, extractGroup(path))
    }

    /**
     * 路由信息
     * @param uri uri
     * @return RouterInfo
     */
    fun build(uri: Uri?): RouterInfo {
        return RouterInfo(uri?.path, extractGroup(uri?.path), uri)
    }

    /**
     * 导航
     * @param routerInfo RouterInfo
     * @param context Context?
     * @param requestCode Int
     * @param launcher ActivityResultLauncher<Intent>?
     */
    fun navigation(
        routerInfo: RouterInfo,
        context: Context? = null,
        requestCode: Int = -1,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        // Falls back to the Application from init; if neither exists the call returns silently.
        val currentContext = context ?: application ?: return
        // A path with no registered meta also returns silently, with no error to the caller.
        val routerMeta = getRouterMeta(routerInfo.getPath()) ?: return
        routerInfo.setTargetClass(routerMeta.getTargetClass())
        routerInfo.setType(routerMeta.getType())

        //扩散Uri携带的参数到Bundle
        routerInfo.getUri()?.let { uri ->
            uri.queryParameterNames.forEach { key ->
                routerInfo.withString(key, uri.getQueryParameter(key))
            }
            //putExtra一个Uri的原始字符串
            routerInfo.withString(ROUTE_URI, uri.toString())
        }
        // Only RouterType.ACTIVITY has a branch, so any other type ends navigation without doing
        // anything.
        when (routerInfo.getType()) {
            RouterType.ACTIVITY -> {
                val intent = Intent(currentContext, routerInfo.getTargetClass())
                intent.putExtras(routerInfo.getExtrasBundle())
                // Zero means no flags were set. Assigning replaces any flags on the intent, which
                // is why NEW_TASK is added afterwards.
                if (0 != routerInfo.getFlags()) {
                    intent.flags = routerInfo.getFlags()
                }
                // Non activity, need one more flag.
                if (currentContext !is Activity) {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                    // non-Activity context such as the Application.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                routerInfo.getAction()?.let { intent.action = it }
                val mainLooper = Looper.getMainLooper()
                // Off the main thread the start is posted to the main looper, so navigation
                // returns before the activity is started.
                if (mainLooper.thread != Thread.currentThread()) {
                    Handler(mainLooper).post {
                        startActivity(currentContext, intent, routerInfo, requestCode, launcher)
                    }
                } else {
                    startActivity(currentContext, intent, routerInfo, requestCode, launcher)
                }
            }

        }
    }

    private fun startActivity(
        currentContext: Context,
        intent: Intent,
        routerInfo: RouterInfo,
        requestCode: Int,
        launcher: ActivityResultLauncher<Intent>?,
    ) {
        // The order matters: a launcher wins over a requestCode. A launcher is used only with a
        // FragmentActivity, and a requestCode of 0 or more only with an Activity. Any other case
        // is a plain start that ignores both.
        when {
            currentContext is FragmentActivity && launcher != null -> {
                launcher.launch(intent)
            }

            currentContext is Activity && requestCode >= 0 -> {
                ActivityCompat.startActivityForResult(
                    currentContext,
                    intent,
                    requestCode,
                    routerInfo.getOptionsBundle()
                )
            }

            else -> {
                ActivityCompat.startActivity(currentContext, intent, routerInfo.getOptionsBundle())
            }
        }

        // A transition is applied only when both animations differ from -1 and the context is an
        // Activity.
        if (-1 != routerInfo.getEnterAnim() && -1 != routerInfo.getExitAnim() && currentContext is Activity) {
            currentContext.overridePendingTransition(routerInfo.getEnterAnim(), routerInfo.getExitAnim())
        }
    }

    /**
     * 获取路由元数据
     *
     * @param path
     * @return
     */
    private fun getRouterMeta(path: String?): RouterMeta? {
        // A path without a valid group, such as null or "/x", yields no meta.
        val group = extractGroup(path) ?: return null
        val metas = synchronized(groupRouterMetaMap) {
            // A class that is missing or does not implement IRouterGroup is cached as an empty
            // map, so that group is never retried.
            groupRouterMetaMap.getOrPut(group) {
                val className = "com.peldetra.router.groups.RouterGroup_$group"
                val clazz = ReflectUtil.getObjectClass(className)
                (clazz as? IRouterGroup)?.loadRouterMetas() ?: mapOf()
            }
        }
        // The lookup key is the full path: "/user/profile" is searched in the "user" group's map.
        return metas[path]
    }

    /**
     * 从path获取组
     *
     * @param path /group/path
     * @return
     */
    private fun extractGroup(path: String?): String? {
        // Example: "/user/profile" gives firstIndex 5 and group "user". "/user" has no second
        // slash and yields null. "//x" gives an empty group and also yields null.
        if (path.isNullOrEmpty() || !path.startsWith("/")) {
            return null
        }
        val firstIndex = path.indexOf("/", 1)
        if (firstIndex < 0) {
            return null
        }
        val group = path.substring(1, firstIndex)
        return if (group.isEmpty()) {
            null
        } else group
    }
}
