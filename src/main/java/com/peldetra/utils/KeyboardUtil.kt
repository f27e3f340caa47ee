/*
 * Shows or hides the soft keyboard for a given view through the input method service; a null view
 * makes either call return false without touching the service.
 */
package com.peldetra.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {
    fun showSoftInput(view: View?, flags: Int = 0): Boolean {
        if (view == null) {
            return false
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view is made focusable and given focus first, since the input method only shows for
        // the focused view.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        return imm.showSoftInput(view, flags)
    }

    fun hideSoftInput(view: View?, flags: Int = 0): Boolean {
        if (view == null) {
            return false
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.hideSoftInputFromWindow(view.windowToken, flags)
    }

}
