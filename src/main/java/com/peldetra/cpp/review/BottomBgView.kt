/*
 * Fills the view with one coloured four-sided shape. Its bottom edge spans the full width, and its
 * top edge slopes between two heights chosen by the current mode. The heights are given against an
 * 812-unit design height and scaled to the real view height, so the shape keeps its proportions at
 * any size. setMode stores the mode and invalidates the view, and onDraw rebuilds the shared path
 * on each pass.
 */
package com.peldetra.cpp.review

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.peldetra.cpp.base.R

class BottomBgView : View {

    private val mPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
    }

    private val path = Path()

    /**
     * Reference height for the per-mode offsets. Each offset divided by it gives a fraction of the
     * view height.
     */
    private val iosHeight = 812f

    /**
     * Starts at 0, which no case matches, so the else shape is drawn until setMode picks 1 to 5.
     */
    private var mMode = 0

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bh = height.toFloat()
        val bw = width.toFloat()
        // The path is reused across draws, so it must be cleared or the previous shape's points
        // would remain.
        path.reset()
        when (mMode) {
            1 -> {
                mPaint.color = resources.getColor(R.color.c_ffda52, null)
                path.moveTo(0f, bh)
                path.lineTo(bw, bh)
                // The right corner rises 310/812 of the height. With a height of 1624 px it sits
                // at y=1004, while the left corner, at 630/812, lands at y=364.
                path.lineTo(bw, bh - 310f / iosHeight * bh)
                path.lineTo(0f, bh - 630f / iosHeight * bh)
                path.close()
            }
            2 -> {
                mPaint.color = resources.getColor(R.color.c_5b78ff, null)
                path.moveTo(0f, bh)
                path.lineTo(bw, bh)
                path.lineTo(bw, bh - 530f / iosHeight * bh)
                path.lineTo(0f, bh - 370f / iosHeight * bh)
                path.close()
            }
            3 -> {
                mPaint.color = resources.getColor(R.color.c_fc553e, null)
                path.moveTo(0f, bh)
                path.lineTo(bw, bh)
                path.lineTo(bw, bh - 135f / iosHeight * bh)
                path.lineTo(0f, bh - 745f / iosHeight * bh)
                path.close()
            }
            4 -> {
                mPaint.color = resources.getColor(R.color.c_ffb0e2, null)
                path.moveTo(0f, bh)
                path.lineTo(bw, bh)
                path.lineTo(bw, bh - 555f / iosHeight * bh)
                path.lineTo(0f, bh - 336f / iosHeight * bh)
                path.close()
            }
            5 -> {
                mPaint.color = resources.getColor(R.color.c_00c97b, null)
                path.moveTo(0f, bh)
                path.lineTo(bw, bh)
                path.lineTo(bw, bh - 375f / iosHeight * bh)
                path.lineTo(0f, bh - 530f / iosHeight * bh)
                path.close()
            }
            else -> {
                mPaint.color = resources.getColor(R.color.c_ffb0e2, null)
                path.moveTo(0f, bh)
                path.lineTo(bw, bh)
                path.lineTo(bw, bh - 630f / iosHeight * bh)
                path.lineTo(0f, bh - 330f / iosHeight * bh)
                path.close()
            }
        }
        canvas.drawPath(path, mPaint)
    }

    fun setMode(mode: Int) {
        mMode = mode
        // Triggers onDraw so the new colour and shape appear.
        invalidate()
    }

}
