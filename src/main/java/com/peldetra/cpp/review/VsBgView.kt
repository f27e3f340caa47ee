/*
 * Text view that draws a filled, anti-aliased circle behind its text, colored by an integer mode.
 * setMode stores the mode and invalidates the view so that onDraw repaints with the new color,
 * while the paint style is set once at construction.
 */
package com.peldetra.cpp.review

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.peldetra.cpp.base.R
import kotlin.math.min

class VsBgView : AppCompatTextView {
    private var mMode = 0
    private val mPaint = Paint()

    fun setMode(mode: Int) {
        mMode = mode
        invalidate()
    }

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

    private fun init(
        @Suppress("UNUSED_PARAMETER") attrs: AttributeSet?,
        @Suppress("UNUSED_PARAMETER") defStyle: Int
    ) {
        mPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Circle background color depends on the current mode
        when (mMode) {
            // Modes 1 to 4 pick fixed colors; the initial 0 and any other value take the else
            // color.
            1 -> mPaint.color = resources.getColor(R.color.c_5b78ff, null)
            2 -> mPaint.color = resources.getColor(R.color.c_fc553e, null)
            3 -> mPaint.color = resources.getColor(R.color.c_ffb0e2, null)
            4 -> mPaint.color = resources.getColor(R.color.c_00c97b, null)
            else -> mPaint.color = resources.getColor(R.color.c_ffda52, null)
        }

        // The circle is centered and its radius is half the shorter side, so a 200 by 120 view
        // gets radius 60 at (100, 60).
        canvas.drawCircle(
            width / 2.0f,
            height / 2.0f,
            min(width, height) / 2.0f,
            mPaint
        )
        // The text is drawn after the circle so that it appears on top.
        super.onDraw(canvas)
    }
}
