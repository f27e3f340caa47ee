/*
 * Adds dp, sp and px conversion helpers to every Number, such as Int, Float or Double. Each helper
 * passes the receiver, the optional Context and, for the dp/sp-to-px direction, the
 * useApplyDimension flag unchanged to the matching SizeUtil method. So the arithmetic, the
 * rounding and whatever happens with a null context are all decided inside SizeUtil.
 */
package com.peldetra.utils.ext

import android.content.Context
import com.peldetra.utils.SizeUtil

/**
 * Returns the Float result. The Int and RInt versions below differ only in which SizeUtil method
 * they call, so any difference in how they round comes from there.
 */
fun Number.dp2px(context: Context? = null, useApplyDimension: Boolean = false): Float {
    return SizeUtil.dp2px(this, context, useApplyDimension)
}

fun Number.dp2pxInt(context: Context? = null, useApplyDimension: Boolean = false): Int {
    return SizeUtil.dp2pxInt(this, context, useApplyDimension)
}

fun Number.dp2pxRInt(context: Context? = null, useApplyDimension: Boolean = false): Int {
    return SizeUtil.dp2pxRInt(this, context, useApplyDimension)
}
/**
 * sp转px
 * [useApplyDimension] 是否使用 [TypedValue.applyDimension]
 */
fun Number.sp2px(context: Context? = null, useApplyDimension: Boolean = false): Float {
    return SizeUtil.sp2px(this, context, useApplyDimension)
}

/**
 * sp转px
 * [useApplyDimension] 是否使用 [TypedValue.applyDimension]
 */
fun Number.sp2pxInt(context: Context? = null, useApplyDimension: Boolean = false): Int {
    return SizeUtil.sp2pxInt(this, context, useApplyDimension)
}

/**
 * sp转px
 * [useApplyDimension] 是否使用 [TypedValue.applyDimension]
 */
fun Number.sp2pxRInt(context: Context? = null, useApplyDimension: Boolean = false): Int {
    return SizeUtil.sp2pxRInt(this, context, useApplyDimension)
}

/**
 * The px-to-dp and px-to-sp helpers take no useApplyDimension flag, so only the Context is
 * forwarded.
 */
fun Number.px2dp(context: Context? = null): Float {
    return SizeUtil.px2dp(this, context)
}

fun Number.px2dpInt(context: Context? = null): Int {
    return SizeUtil.px2dpInt(this, context)
}

fun Number.px2sp(context: Context? = null): Float {
    return SizeUtil.px2sp(this, context)
}

fun Number.px2spInt(context: Context? = null): Int {
    return SizeUtil.px2spInt(this, context)
}
