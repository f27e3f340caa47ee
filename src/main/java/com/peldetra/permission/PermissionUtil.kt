/*
 * Thin facade over the XXPermissions library for runtime permission requests, status checks and
 * opening the system permission settings page. Each operation is overloaded for a single
 * permission string, an array and a list; the string and array forms only wrap their input into a
 * list and forward to the list form, which alone calls the library. Library callbacks are adapted
 * to the nested OnPermissionListener and OnPermissionPageListener interfaces, so callers never
 * implement library types directly.
 */
package com.peldetra.permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions

/**
 * 权限管理对外工具类
 */
object PermissionUtil {

    fun request(context: Context, permissions: String, callback: OnPermissionListener? = null) {
        request(context, listOf(permissions), callback)
    }

    fun request(context: Context, permissions: Array<String>, callback: OnPermissionListener? = null) {
        request(context, permissions.asList(), callback)
    }

    /**
     * Context and Fragment requests both end in requestImpl; the only difference is which
     * XXPermissions.with overload builds the request.
     */
    fun request(context: Context, permissions: List<String>, callback: OnPermissionListener? = null) {
        requestImpl(XXPermissions.with(context), permissions, callback)
    }

    fun request(context: Fragment, permissions: String, callback: OnPermissionListener? = null) {
        request(context, listOf(permissions), callback)
    }

    fun request(context: Fragment, permissions: Array<String>, callback: OnPermissionListener? = null) {
        request(context, permissions.asList(), callback)
    }

    fun request(context: Fragment, permissions: List<String>, callback: OnPermissionListener? = null) {
        requestImpl(XXPermissions.with(context), permissions, callback)
    }

    /**
     * Registers one anonymous OnPermissionCallback that forwards each result unchanged to the
     * caller's listener; with a null callback the request is still made but its results are
     * dropped.
     */
    private fun requestImpl(
        xxPermissions: XXPermissions?,
        permissions: List<String>,
        callback: OnPermissionListener? = null) {

        // The ?. chain means a null builder, or a null from permission(), skips the request
        // without an error.
        xxPermissions?.permission(permissions)?.request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                callback?.onGranted(permissions, allGranted)
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                callback?.onDenied(permissions, doNotAskAgain)
            }
        })
    }

    fun isGranted(context: Context, permission: String): Boolean {
        return isGranted(context, listOf(permission))
    }

    fun isGranted(context: Context, permissions: Array<String>): Boolean {
        return isGranted(context, permissions.asList())
    }

    /**
     * Returns the library's result for the whole list at once; the single and array overloads
     * above reuse it, so one permission is checked as a one-element list.
     */
    fun isGranted(context: Context, permissions: List<String>): Boolean {
        return XXPermissions.isGranted(context, permissions)
    }

    fun getDenied(context: Context, permission: String): List<String> {
        return getDenied(context, listOf(permission))
    }

    fun getDenied(context: Context, permissions: Array<String>): List<String> {
        return getDenied(context, permissions.asList())
    }

    /**
     * Result comes straight from XXPermissions.getDenied; no filtering or copying happens here.
     */
    fun getDenied(context: Context, permissions: List<String>): List<String> {
        return XXPermissions.getDenied(context, permissions)
    }

    fun isSpecial(permission: String): Boolean {
        return XXPermissions.isSpecial(permission)
    }

    fun isPermanentDenied(activity: Activity, permission: String): Boolean {
        return isPermanentDenied(activity, listOf(permission))
    }

    fun isPermanentDenied(activity: Activity, permissions: Array<String>): Boolean {
        return isPermanentDenied(activity, permissions.asList())
    }

    /**
     * Needs an Activity rather than a Context, matching the library call it forwards to.
     */
    fun isPermanentDenied(activity: Activity, permissions: List<String>): Boolean {
        return XXPermissions.isPermanentDenied(activity, permissions)
    }

    fun startPermissionActivity(context: Context, permissions: String) {
        startPermissionActivity(context, listOf(permissions))
    }

    fun startPermissionActivity(context: Context, permissions: Array<String>) {
        startPermissionActivity(context, permissions.asList())
    }

    /**
     * The Context variant takes no listener, so callers get no report of what the user chose on
     * the settings page.
     */
    fun startPermissionActivity(context: Context, permissions: List<String>) {
        XXPermissions.startPermissionActivity(context, permissions)
    }

    fun startPermissionActivity(
        context: Fragment, permissions: String, listener: OnPermissionPageListener? = null) {
        startPermissionActivity(context, listOf(permissions), listener)
    }

    fun startPermissionActivity(
        context: Fragment, permissions: Array<String>, listener: OnPermissionPageListener? = null) {
        startPermissionActivity(context, permissions.asList(), listener)
    }

    fun startPermissionActivity(
        context: Fragment, permissions: List<String>, listener: OnPermissionPageListener? = null) {
        // A null listener selects the library's callback-free overload instead of wrapping a no-op
        // adapter; otherwise each page result is forwarded to the listener.
        if (listener == null) {
            XXPermissions.startPermissionActivity(context, permissions)
        } else {
            XXPermissions.startPermissionActivity(context, permissions, object : OnPermissionPageCallback {
                override fun onGranted() {
                    listener.onGranted()
                }

                override fun onDenied() {
                    listener.onDenied()
                }
            })
        }
    }

    fun startPermissionActivity(
        context: Activity, permissions: String, listener: OnPermissionPageListener? = null) {
        startPermissionActivity(context, listOf(permissions), listener)
    }

    fun startPermissionActivity(
        context: Activity, permissions: Array<String>, listener: OnPermissionPageListener? = null) {
        startPermissionActivity(context, permissions.asList(), listener)
    }

    fun startPermissionActivity(
        context: Activity, permissions: List<String>, listener: OnPermissionPageListener? = null) {
        // Same branching as the Fragment version above, but for an Activity host.
        if (listener == null) {
            XXPermissions.startPermissionActivity(context, permissions)
        } else {
            XXPermissions.startPermissionActivity(context, permissions, object : OnPermissionPageCallback {
                override fun onGranted() {
                    listener.onGranted()
                }

                override fun onDenied() {
                    listener.onDenied()
                }
            })
        }
    }

    /**
     * Caller-facing mirror of OnPermissionCallback; both methods must be implemented.
     */
    interface OnPermissionListener {

        fun onGranted(permissions: List<String>, allGranted: Boolean)

        fun onDenied(permissions: List<String>, doNotAskAgain: Boolean)
    }

    interface OnPermissionPageListener {

        fun onGranted()

        /**
         * Default empty body lets callers implement only onGranted when a denial needs no
         * handling.
         */
        fun onDenied() {}
    }
}
