/*
 * Click helpers for Views: a debounced listener, a switch between debounced and plain listeners,
 * and a simulated press. The last-click timestamp lives in this object, so all debounced views
 * share it, and a click on one view can block another within the interval.
 */
package com.peldetra.share.ext

import android.view.View

object ViewExt {

    const val ANIMATION_FAST_MILLIS = 50L
    const val ANIMATION_SLOW_MILLIS = 100L

    /** 单次点击事件(默认为0.3秒内不可重复点击) */
    private var mLastClickTime: Long = 0
    private var mSingleClickTime: Long = 300

    /**
     * 设置某个控件单次点击事件
     * @param singleClickTime       0.3秒内不可重复点击
     */
    fun View.setOnSingleClickListener(
        singleClickTime: Long = mSingleClickTime,
        onClickListener: View.OnClickListener?
    ) {
        setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // With a 300 ms interval, clicks at 1000 and 1250 give 250, which is not over 300, so
            // the second is dropped and the timestamp stays 1000; a click at 1301 passes.
            if (currentTime - mLastClickTime > singleClickTime) {
                mLastClickTime = currentTime
                onClickListener?.onClick(this)
            }
        }
    }

    fun View.setOnClickListenerV2(
        useSingleClick: Boolean = true,
        onClickListener: View.OnClickListener?
    ) {
        if (useSingleClick) {
            setOnSingleClickListener(onClickListener = onClickListener)
        } else {
            setOnClickListener(onClickListener)
        }
    }

    /**
     * 设置全局单次点击时间
     * @param time    配置的点击时间
     */
    fun setCommonSingleClickTime(time: Long) {
        // The default interval is read when setOnSingleClickListener is called, so listeners
        // already set keep the old value.
        this.mSingleClickTime = time
    }

    /**
     * 模拟用户的点击事件
     */
    fun View.simulateClick(delay: Long = 50) {
        performClick()
        isPressed = true
        invalidate()

        postDelayed({
            invalidate()
            isPressed = false
        }, delay)
    }
}
