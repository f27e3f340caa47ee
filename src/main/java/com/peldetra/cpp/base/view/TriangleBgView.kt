/*
 * Fills the view's bounds with an isosceles triangle, used as the pointer of a bubble layout. The
 * apex points down by default, or up when not inverted. Colour and direction come from XML during
 * construction and can be changed later through setters that redraw. The path is rebuilt on every
 * draw from the current width and height, so the triangle follows any size change.
 */
package com.peldetra.cpp.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.peldetra.cpp.base.R

/**
 * 描述：三角形view，用于气泡布局的三角符号
 */
class TriangleBgView : View {

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    /**
     * Property initializers run before each secondary constructor's body, so mPaint already exists
     * when init sets its colour.
     */
    private val mPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
    }
    private val path = Path()

    /**
     * The default true means the apex points down.
     */
    private var isInverted: Boolean = true

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.TriangleBgView, defStyle, 0)

        if (a.hasValue(R.styleable.TriangleBgView_tbvColor)) {
            mPaint.color = a.getColor(R.styleable.TriangleBgView_tbvColor, resources.getColor(android.R.color.black, null))
        }
        if (a.hasValue(R.styleable.TriangleBgView_tbvInverted)) {
            isInverted = a.getBoolean(R.styleable.TriangleBgView_tbvInverted, true)
        }

        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // When inverted, the base runs along the top edge and the apex is at the bottom centre.
        // For a 20x10 view the points are (0,0), (20,0) and (10,10). The else branch mirrors this
        // vertically.
        if (isInverted) {
            path.moveTo(0f, 0f)
            path.lineTo(width.toFloat(), 0f)
            path.lineTo(width / 2f, height.toFloat())
            path.close()
        } else {
            path.moveTo(0f, height.toFloat())
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(width / 2f, 0f)
            path.close()
        }
        canvas.drawPath(path, mPaint)
    }

    /**
     * Each setter changes state and then invalidates, so onDraw rebuilds the path with the new
     * value.
     */
    fun setBgColor(color: Int) {
        mPaint.color = color
        invalidate()
    }

    fun setInverted(inverted: Boolean) {
        isInverted = inverted
        invalidate()
    }
}
