package com.peldetra.utils

import android.app.Activity

/**
 * 界面工具类
 */
object UiUtil {

    /**
     * Shows the keyboard for the focused view; does nothing when no view has focus.
     */
    fun showSoftKeyboard(activity: Activity) {
        KeyboardUtil.showSoftInput(activity.currentFocus)
    }

    fun hideSoftKeyboard(activity: Activity) {
        KeyboardUtil.hideSoftInput(activity.currentFocus ?: activity.window.decorView)
    }
}
