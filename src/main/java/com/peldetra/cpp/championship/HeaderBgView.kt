package com.peldetra.cpp.championship

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.peldetra.cpp.base.R

/**
 * Two-colour header behind a 1-v-1 pair: the left and right parts are split by a slanted line
 * through the middle. Mode 1 is blue against red; any other mode is plain yellow.
 */
class HeaderBgView : View {

    private val mPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
    }

    private val path = Path()

    private var mMode = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bh = height.toFloat()
        val bw = width.toFloat()
        val (leftColor, rightColor, slant) = when (mMode) {
            1 -> Triple(R.color.c_5b78ff, R.color.c_fc553e, 0.08f)
            else -> Triple(R.color.c_ffda52, R.color.c_ffda52, 0f)
        }
        canvas.drawColor(resources.getColor(rightColor, null))
        mPaint.color = resources.getColor(leftColor, null)
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(bw * (0.5f + slant), 0f)
        path.lineTo(bw * (0.5f - slant), bh)
        path.lineTo(0f, bh)
        path.close()
        canvas.drawPath(path, mPaint)
    }

    fun setMode(mode: Int) {
        mMode = mode
        invalidate()
    }
}
