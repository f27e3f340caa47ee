package com.peldetra.cpp.review

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.peldetra.cpp.base.R

/**
 * Fills the top of the view with a coloured shape, the counterpart of BottomBgView turned half a
 * circle: the top edge spans the full width and the slanted bottom edge runs between two heights
 * chosen by the mode.
 */
class TopBgView : View {

    private val mPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
    }

    private val path = Path()

    private val iosHeight = 812f

    private var mMode = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val (color, left, right) = when (mMode) {
            1 -> Triple(R.color.c_fc553e, 310f, 630f)
            2 -> Triple(R.color.c_ffb0e2, 530f, 370f)
            3 -> Triple(R.color.c_00c97b, 135f, 745f)
            4 -> Triple(R.color.c_ffda52, 555f, 336f)
            5 -> Triple(R.color.c_5b78ff, 375f, 530f)
            else -> Triple(R.color.c_5b78ff, 630f, 330f)
        }
        val bh = height.toFloat()
        val bw = width.toFloat()
        mPaint.color = resources.getColor(color, null)
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(bw, 0f)
        path.lineTo(bw, right / iosHeight * bh)
        path.lineTo(0f, left / iosHeight * bh)
        path.close()
        canvas.drawPath(path, mPaint)
    }

    fun setMode(mode: Int) {
        mMode = mode
        invalidate()
    }
}
