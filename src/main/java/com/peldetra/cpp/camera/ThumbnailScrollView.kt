/*
 * Draws two rectangles over a thumbnail strip, both as tall as the trim-thumb dimension resource.
 * Callers pass four edge values to setLeftRight, which stores them and requests a redraw. onDraw
 * then paints both rectangles from the stored values.
 */
package com.peldetra.cpp.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.peldetra.cpp.base.R

/**
 * 视频裁剪界面 缩略图滑动控件
 */
class ThumbnailScrollView : View {
    /**
     * 画笔
     */
    private lateinit var mPaint: Paint

    /**
     * All four edges stay zero until setLeftRight runs, so earlier draws produce zero-width
     * rectangles.
     */
    private var left = 0.0f
    private var right = 0.0f

    private var left2 = 0.0f
    private var right2 = 0.0f

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        mPaint = Paint()
        mPaint.isAntiAlias = true
    }

    fun setLeftRight(
        left: Float,
        right: Float,
        left2: Float,
        right2: Float,
    ) {
        this.left = left
        this.right = right

        this.left2 = left2
        this.right2 = right2

        // This schedules onDraw, so the new edges show on the next frame.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.color = Color.parseColor("#99313133")
        var rect: RectF =
            RectF()
        // The width equals left, ending at right: left=40, right=300 spans 260 to 300.
        rect.left = right - left
        rect.top = 0.0f
        rect.right = right
        rect.bottom = resources.getDimension(R.dimen.activity_video_trim_thumb_height)
        canvas.drawRect(rect, mPaint)

        rect =
            RectF()
        rect.left = left2
        rect.top = 0.0f
        // right2 acts as a width here: left2=500, right2=80 spans 500 to 580.
        rect.right = left2 + right2
        rect.bottom = resources.getDimension(R.dimen.activity_video_trim_thumb_height)
        canvas.drawRect(rect, mPaint)
    }
}
