/*
 * Draws one horizontal dashed line across the view's full width near its vertical middle, using a
 * 2dp round-capped stroke with 6dp dashes and 6dp gaps.
 */
package com.peldetra.cpp.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.peldetra.cpp.base.R
import com.peldetra.utils.SizeUtil

class DashLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()
    /**
     * Reused in onDraw to shift the line up by half its thickness: with a height of 10px and a
     * stroke of 4px, the line sits at y = 3.
     */
    private val mStrokeWidth = SizeUtil.dp2px(2)

    init {
        mPaint.color = resources.getColor(R.color.black_10, null)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = mStrokeWidth
        // The intervals alternate drawn and skipped lengths, giving a 6dp dash and then a 6dp gap,
        // starting at phase 0.
        mPaint.pathEffect = DashPathEffect(floatArrayOf(SizeUtil.dp2px(6f), SizeUtil.dp2px(6f)), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is rebuilt on every draw so it follows the current width and height.
        mPath.reset()
        // 移动画笔到左侧垂直居中处
        mPath.moveTo(0f, height / 2f - mStrokeWidth / 2)
        // x方向单调递增
        mPath.lineTo(width.toFloat(), height / 2f - mStrokeWidth / 2)
        canvas?.drawPath(mPath, mPaint)
    }
}
