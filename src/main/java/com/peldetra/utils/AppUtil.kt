/*
 * Reads this app's own package, application and component records from PackageManager, and derives
 * names, version numbers and manifest meta-data strings from them. On API 33 and above it uses the
 * typed flag objects; below that it uses the plain int overloads. Each meta-data getter first
 * resolves a component's info and then reads one key from its Bundle. Process-name lookup tries
 * several sources in a fixed order and caches the first non-empty answer in one shared field,
 * which isMainProcess compares with the package name. Two small helpers turn keep-screen-on on or
 * off for a window or a view.
 */
package com.peldetra.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import java.io.FileInputStream
import kotlin.text.Charsets

object AppUtil {

    /**
     * Cache written only by getCurrentProcessName; once it holds a non-empty name, that name is
     * returned without querying any source again for the life of the process.
     */
    private var currentProcessName: String? = null

    /**
     * The default flags value is passed through unchanged to both overloads; on API 33+ it is
     * widened to Long for PackageInfoFlags.of.
     */
    fun getPackageInfo(context: Context, flags: Int = 16384): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            context.packageManager.getPackageInfo(context.packageName, flags)
        }
    }

    /**
     * GET_META_DATA is the default so that metaData is populated, which getAppMetaDataBundle and
     * getAppMetaData rely on.
     */
    fun getApplicationInfo(context: Context, flags: Int = PackageManager.GET_META_DATA): ApplicationInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
        } else {
            context.packageManager.getApplicationInfo(context.packageName, flags)
        }
    }

    /**
     * The ComponentName is built from the context's package plus the class; PackageManager throws
     * NameNotFoundException if no such activity is declared for this package.
     */
    fun getActivityInfo(context: Context, clz: Class<out Activity>, flags: Int = PackageManager.GET_META_DATA): ActivityInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getActivityInfo(ComponentName(context, clz), PackageManager.ComponentInfoFlags.of(flags.toLong()))
        } else {
            context.packageManager.getActivityInfo(ComponentName(context, clz), flags)
        }
    }


    /**
     * Uses the running activity's own componentName, so no class argument is needed.
     */
    fun getActivityInfo(activity: Activity, flags: Int = PackageManager.GET_META_DATA): ActivityInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.packageManager.getActivityInfo(activity.componentName, PackageManager.ComponentInfoFlags.of(flags.toLong()))
        } else {
            activity.packageManager.getActivityInfo(activity.componentName, flags)
        }
    }

    fun getServiceInfo(context: Context, clz: Class<out Service>, flags: Int = PackageManager.GET_META_DATA): ServiceInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getServiceInfo(ComponentName(context, clz), PackageManager.ComponentInfoFlags.of(flags.toLong()))
        } else {
            context.packageManager.getServiceInfo(ComponentName(context, clz), flags)
        }
    }

    /**
     * Delegates to the class-based lookup using the service's runtime class.
     */
    fun getServiceInfo(service: Service, flags: Int = PackageManager.GET_META_DATA): ServiceInfo {
        return getServiceInfo(service, service::class.java, flags)
    }

    fun getReceiverInfo(context: Context, clz: Class<out BroadcastReceiver>, flags: Int = PackageManager.GET_META_DATA): ActivityInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getReceiverInfo(ComponentName(context, clz), PackageManager.ComponentInfoFlags.of(flags.toLong()))
        } else {
            context.packageManager.getReceiverInfo(ComponentName(context, clz), flags)
        }
    }

    /**
     * Delegates to the class-based lookup using the receiver's runtime class.
     */
    fun getReceiverInfo(context: Context, broadcastReceiver: BroadcastReceiver, flags: Int = PackageManager.GET_META_DATA): ActivityInfo {
        return getReceiverInfo(context, broadcastReceiver::class.java, flags)
    }

    /**
     * The label is read through labelRes, so android:label must be a string resource; labelRes is
     * 0 otherwise and getString then throws.
     */
    fun getAppName(context: Context): String {
        val applicationInfo = getApplicationInfo(context)
        return context.resources.getString(applicationInfo.labelRes)
    }

    fun getVersionName(context: Context): String {
        // The !! throws NullPointerException when the package declares no versionName.
        return getPackageInfo(context).versionName!!
    }

    fun getVersionCode(context: Context): Long {
        // From API 28, longVersionCode is used, which folds the major version into the upper bits;
        // earlier releases widen the int, so versionCode 42 becomes 42L.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getPackageInfo(context).longVersionCode else getPackageInfo(context).versionCode.toLong()
    }

    fun getPackageNameByPackageInfo(context: Context): String {
        return getPackageInfo(context).packageName
    }

    fun getPackageName(context: Context): String {
        return context.packageName
    }

    fun getCurrentProcessNameByApplication(): String {
        // This call exists only from API 28, which is why getCurrentProcessName guards its use.
        return Application.getProcessName()
    }

    fun getCurrentProcessNameByActivityThread(): String? {
        var processName: String? = null
        try {
            // Loads ActivityThread without initializing it and calls its static currentProcessName
            // with no arguments; any Throwable on the way is swallowed, and a non-String result
            // also leaves null.
            val declaredMethod = Class.forName(
                "android.app.ActivityThread",
                false,
                Application::class.java.classLoader
            )
                .getDeclaredMethod("currentProcessName", *arrayOfNulls(0))
            declaredMethod.isAccessible = true
            val invoke = declaredMethod.invoke(null, *arrayOfNulls(0))
            if (invoke is String) {
                processName = invoke
            }
        } catch (e: Throwable) {
        }
        return processName
    }

    // /proc/self/cmdline holds the process name terminated by a NUL byte
    fun getCurrentProcessNameByCmdline(): String? {
        FileInputStream("/proc/self/cmdline").use { fis ->
            val buffer = ByteArray(256)
            var len = 0
            var b: Int
            // read() returns -1 at end of file and 0 at the terminator, so the > 0 test stops at
            // either; at most 256 bytes are kept. For "com.x:push" followed by a NUL, len ends at
            // 10.
            while (fis.read().also { b = it } > 0 && len < buffer.size) {
                buffer[len++] = b.toByte()
            }
            // An empty file or a leading NUL leaves len at 0, and null is returned.
            if (len > 0) {
                return String(buffer, 0, len, Charsets.UTF_8)
            }
        }
        return null
    }

    /**
     * Sources are tried from cheapest and most direct down to a fallback, and each result
     * overwrites the cache before the next try. An empty string counts as a miss. The package name
     * is always non-empty, so after the first call every later call returns straight from the
     * cache.
     */
    fun getCurrentProcessName(context: Context): String? {
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            currentProcessName = getCurrentProcessNameByApplication()
            if (!TextUtils.isEmpty(currentProcessName)) {
                return currentProcessName
            }
        }
        currentProcessName = getCurrentProcessNameByActivityThread()
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        currentProcessName = getCurrentProcessNameByCmdline()
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        currentProcessName = getPackageName(context)
        return currentProcessName
    }

    fun isMainProcess(context: Context): Boolean {
        val currentProcessName = getCurrentProcessName(context)
        // For package "com.x", a process named "com.x:push" gives false and "com.x" gives true.
        return currentProcessName == getPackageName(context)
    }

    /**
     * Scans the system's list of running processes for this pid; returns null if the list is null
     * or no entry matches.
     */
    fun getRunningAppProcessName(context: Context): String? {
        val pid = Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        if(runningAppProcesses != null) {
            for (processInfo in runningAppProcesses) {
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            }
        }
        return null
    }

    /**
     * The window flag stays set until a later call passes false.
     */
    fun keepScreenOn(activity: Activity, keepScreenOn: Boolean) {
        if (keepScreenOn) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun keepScreenOn(view: View, keepScreenOn: Boolean) {
        // The view-level flag applies only while this view is attached and visible, unlike the
        // window flag.
        view.keepScreenOn = keepScreenOn
    }

    /**
     * Reads the manifest <application> meta-data fetched through getApplicationInfo's default
     * flag.
     */
    fun getAppMetaDataBundle(context: Context): Bundle {
        return getApplicationInfo(context).metaData
    }

    fun getAppMetaData(context: Context, key: String): String? {
        return getAppMetaDataBundle(context).getString(key)
    }

    fun getActivityMetaDataBundle(context: Context, clz: Class<out Activity>): Bundle {
        return getActivityInfo(context, clz).metaData
    }

    fun getActivityMetaData(context: Context,clz: Class<out Activity>, key: String): String? {
        return getActivityMetaDataBundle(context, clz).getString(key)
    }

    fun getActivityMetaDataBundle(activity: Activity): Bundle {
        return getActivityInfo(activity).metaData
    }

    fun getActivityMetaData(activity: Activity, key: String): String? {
        return getActivityMetaDataBundle(activity).getString(key)
    }

    fun getServiceMetaDataBundle(context: Context, clz: Class<out Service>): Bundle {
        return getServiceInfo(context, clz).metaData
    }

    fun getServiceMetaData(context: Context, clz: Class<out Service>, key: String): String? {
        return getServiceMetaDataBundle(context, clz).getString(key)
    }

    fun getServiceMetaDataBundle(service: Service): Bundle {
        return getServiceInfo(service).metaData
    }

    fun getServiceMetaData(service: Service, key: String): String? {
        return getServiceMetaDataBundle(service).getString(key)
    }

    fun getReceiverMetaDataBundle(context: Context, receiver: BroadcastReceiver): Bundle {
        return getReceiverInfo(context, receiver).metaData
    }

    fun getReceiverMetaData(context: Context, receiver: BroadcastReceiver, key: String): String? {
        // Goes through the class-based bundle overload, which resolves the same component as the
        // receiver-instance overload above.
        return getReceiverMetaDataBundle(context, receiver::class.java).getString(key)
    }

    fun getReceiverMetaDataBundle(context: Context, clz: Class<out BroadcastReceiver>): Bundle {
        return getReceiverInfo(context, clz).metaData
    }

    fun getReceiverMetaData(context: Context, clz: Class<out BroadcastReceiver>, key: String): String? {
        return getReceiverMetaDataBundle(context, clz).getString(key)
    }


}
