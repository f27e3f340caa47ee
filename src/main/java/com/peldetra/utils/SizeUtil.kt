/*
 * Converts between dp, sp and pixel units and reports display sizes and simple geometry. The
 * density-based conversions read DisplayMetrics through getResources, which uses the given
 * context's resources or, when there is none, the system resources. Screen-size queries need a
 * context and go through getWindowManager, then through either the default Display or the
 * WindowMetrics bounds. The methods keep no state, so they can be called in any order.
 */
package com.peldetra.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.WindowManager
import android.view.WindowMetrics
import kotlin.math.sqrt

/**
 * 如果传入context参数，即为使用context关联的资源等
 * 如果调用时未传入context参数，则使用系统资源
 */
object SizeUtil {
    /**
     * @param context For configuration-dependent values
     */
    fun getResources(context: Context? = null): Resources {
        // Without a context the system resources are used, so app or activity configuration
        // overrides are not reflected.
        return (context?.resources ?: Resources.getSystem())!!
    }

    fun getDensity(context: Context? = null) = getDisplayMetrics(context).density
    fun getScaledDensity(context: Context? = null) = getDisplayMetrics(context).scaledDensity

    fun applyDimension(unit: Int, value: Number, context: Context? = null) =
        TypedValue.applyDimension(unit, value.toFloat(), getDisplayMetrics(context))

    /**
     * @param context For configuration-dependent values
     */
    fun getDimension(dimenResId: Int, context: Context? = null) = getResources(context).getDimension(dimenResId)

    /**
     * @param context For configuration-dependent values
     */
    fun getDimensionPixelOffset(dimenResId: Int, context: Context? = null) =
        getResources(context).getDimensionPixelOffset(dimenResId)

    /**
     * @param context For configuration-dependent values
     */
    fun getDimensionPixelSize(dimenResId: Int, context: Context? = null) =
        getResources(context).getDimensionPixelSize(dimenResId)

    /**
     * By default the value is multiplied by density directly; with useApplyDimension the framework
     * conversion is used instead. For example, 10dp at density 2.75 gives 27.5.
     */
    fun dp2px(dp: Number, context: Context? = null, useApplyDimension: Boolean = false): Float {
        return if (useApplyDimension) applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context) else dp.toFloat() * getDensity(context)
    }

    fun dp2pxInt(dp: Number, context: Context? = null, useApplyDimension: Boolean = false): Int {
        return dp2px(dp, context, useApplyDimension).toInt()
    }

    /**
     * Adding 0.5 before truncating rounds non-negative values, so 27.5 becomes 28 where dp2pxInt
     * gives 27. Truncation goes toward zero, so -1.7 becomes -1.2 and then -1.
     */
    fun dp2pxRInt(dp: Number, context: Context? = null, useApplyDimension: Boolean = false): Int {
        return (dp2px(dp, context, useApplyDimension) + 0.5f).toInt()
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, so a given sp value can map to
     * more pixels than the same dp value.
     */
    fun sp2px(sp: Number, context: Context? = null, useApplyDimension: Boolean = false): Float {
        return if (useApplyDimension) applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context) else sp.toFloat() * getScaledDensity(context)
    }

    fun sp2pxInt(sp: Number, context: Context? = null, useApplyDimension: Boolean = false): Int {
        return sp2px(sp, context, useApplyDimension).toInt()
    }

    fun sp2pxRInt(sp: Number, context: Context? = null, useApplyDimension: Boolean = false): Int {
        return (sp2px(sp, context, useApplyDimension) + 0.5f).toInt()
    }

    /**
     * Reverses dp2px using the same density. px2dpInt truncates, so 27px at density 2.75 is about
     * 9.8dp and becomes 9.
     */
    fun px2dp(px: Number, context: Context? = null) = px.toFloat() / getDensity(context)
    fun px2dpInt(px: Number, context: Context? = null) = px2dp(px, context).toInt()
    fun px2sp(px: Number, context: Context? = null) = px.toFloat() / getScaledDensity(context)
    fun px2spInt(px: Number, context: Context? = null) = px2sp(px, context).toInt()

    /**
     * Activity 使用自身的 WindowManager，其他 Context 取系统服务
     */
    fun getWindowManager(context: Context) =
        (if (context is Activity) context.windowManager else context.getSystemService(Context.WINDOW_SERVICE)) as WindowManager

    /**
     * The Display- and DisplayMetrics-based helpers below all query this display.
     */
    fun getDefaultDisplay(context: Context) = getWindowManager(context).defaultDisplay
    /**
     * Context.display requires API level 30.
     */
    fun getDisplay(context: Context) = context.display

    /**
     * @param context For configuration-dependent values
     */
    fun getDisplayMetrics(context: Context? = null) = getResources(context).displayMetrics
    /**
     * getMetrics fills in the application window area. getRealMetrics below fills in the full
     * display size, including system decoration areas.
     */
    fun getDefaultDisplayMetrics(context: Context) = DisplayMetrics().also { getDefaultDisplay(context).getMetrics(it) }
    fun getDefaultDisplayMetricsReal(context: Context) = DisplayMetrics().also { getDefaultDisplay(context).getRealMetrics(it) }

    /**
     * WindowMetrics require API level 30. Current bounds describe the window as it is now, and
     * maximum bounds the largest size it could take.
     */
    fun getWindowMetricsCurrent(context: Context) = getWindowManager(context).currentWindowMetrics
    fun getWindowMetricsMax(context: Context) = getWindowManager(context).maximumWindowMetrics

    fun getScreenBoundsCurrent(context: Context) = getWindowMetricsCurrent(context).bounds
    fun getScreenBoundsMax(context: Context) = getWindowMetricsMax(context).bounds

    /**
     * getSize and getRealSize differ in the same way as getMetrics and getRealMetrics.
     */
    fun getScreenSize(context: Context) = Point().also { getDefaultDisplay(context).getSize(it) }
    fun getScreenSizeReal(context: Context) = Point().also { getDefaultDisplay(context).getRealSize(it) }

    /**
     * @param context For configuration-dependent values
     */
    fun getScreenWidthPx(context: Context? = null): Int {
        // Reads the resources' metrics, so without a context the result describes the system
        // configuration. The Pix, Real, Current and Max variants below query the display or window
        // instead and need a context.
        return getDisplayMetrics(context).widthPixels
    }

    /**
     * @param context For configuration-dependent values
     */
    fun getScreenHeightPx(context: Context? = null): Int {
        return getDisplayMetrics(context).heightPixels
    }

    fun getScreenWidthPix(context: Context) = getDefaultDisplayMetrics(context).widthPixels
    fun getScreenHeightPix(context: Context) = getDefaultDisplayMetrics(context).heightPixels
    fun getScreenWidth(context: Context) = getDefaultDisplay(context).width
    fun getScreenHeight(context: Context) = getDefaultDisplay(context).height
    fun getScreenX(context: Context) = getScreenSize(context).x
    fun getScreenY(context: Context) = getScreenSize(context).y
    fun getScreenXReal(context: Context) = getScreenSizeReal(context).x
    fun getScreenYReal(context: Context) = getScreenSizeReal(context).y
    fun getScreenWidthReal(context: Context) = getDefaultDisplayMetricsReal(context).widthPixels
    fun getScreenHeightReal(context: Context) = getDefaultDisplayMetricsReal(context).heightPixels
    fun getScreenWidthCurrent(context: Context) = getScreenBoundsCurrent(context).width()
    fun getScreenHeightCurrent(context: Context) = getScreenBoundsCurrent(context).height()
    fun getScreenWidthMax(context: Context) = getScreenBoundsMax(context).width()
    fun getScreenHeightMax(context: Context) = getScreenBoundsMax(context).height()

    // 弧度转角度
    fun radians2degrees(radian: Double) = Math.toDegrees(radian)
    // 角度转弧度
    fun degrees2radians(degree: Double) = Math.toRadians(degree)
    // 计算两点之间的距离
    fun getPointsDistance(pf1: PointF, pf2: PointF): Float {
        // Euclidean distance: from (0,0) to (3,4), w is 3, h is 4 and the result is sqrt(25) = 5.
        val w = pf2.x - pf1.x
        val h = pf2.y - pf1.y
        return sqrt(w * w + h * h)
    }
}
