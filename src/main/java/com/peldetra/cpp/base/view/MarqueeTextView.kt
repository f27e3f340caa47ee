/*
 * A text view that always reports itself focused, so a marquee ellipsize can scroll without real
 * focus.
 */
package com.peldetra.cpp.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 描述：始终处于焦点状态，以便自动开启跑马灯的 [AppCompatTextView]
 */
@SuppressLint("AppCompatCustomView")
class MarqueeTextView(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * This always returns true, whatever the real focus state.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
