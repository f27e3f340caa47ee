/*
 * Holds seven shared PathInterpolator curves. Each is given by the two cubic Bézier control points
 * (x1, y1, x2, y2) of a curve running from (0,0) to (1,1).
 */
package com.peldetra.cpp.utils

import android.animation.TimeInterpolator
import android.view.animation.PathInterpolator

/**
 * 动画曲线（三次贝塞尔）
 */
object AnimUtil {

    val interpolatorV1: TimeInterpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1f)

    /**
     * A y2 of 1.28 is above 1, so the value overshoots the end before settling back.
     * interpolatorV6 differs only in x1.
     */
    val interpolatorV2: TimeInterpolator = PathInterpolator(0.17f, 0.89f, 0.32f, 1.28f)

    val interpolatorV3: TimeInterpolator = PathInterpolator(0.42f, 0f, 0.58f, 1f)

    /**
     * A y1 of 1.56 gives the strongest overshoot of these seven curves.
     */
    val interpolatorV4: TimeInterpolator = PathInterpolator(0.34f, 1.56f, 0.64f, 1f)

    val interpolatorV5: TimeInterpolator = PathInterpolator(0.55f, 0.055f, 0.675f, 0.19f)

    val interpolatorV6: TimeInterpolator = PathInterpolator(0.18f, 0.89f, 0.32f, 1.28f)

    val interpolatorV7: TimeInterpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
}
