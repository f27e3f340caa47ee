/*
 * Draws a circular progress ring: a full circle in one colour with an arc in another on top,
 * sweeping clockwise from twelve o'clock. XML attributes seed the backing fields once during
 * construction. After that, each public property setter stores its value and asks for a redraw.
 * onDraw reads the current values every frame, so the properties can be changed in any order.
 */
package com.peldetra.cpp.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.peldetra.cpp.base.R

import kotlin.math.min

/**
 * 描述：圆形进度条
 */
class CircleProgressView : View {

    private var _strokeWidth: Float = 0f
    private var _progress: Float = 0f
    private var _maxProgress: Float = 100f
    private lateinit var mPaint: Paint

    private var _circleColor: Int = Color.BLACK
    private var _progressColor: Int = Color.BLACK

    /**
     * Each setter below only stores the value and calls invalidate, so changes show on the next
     * draw.
     */
    var circleColor: Int
        get() = _circleColor
        set(value) {
            _circleColor = value
            invalidateTextPaintAndMeasurements()
        }

    var progressColor: Int
        get() = _progressColor
        set(value) {
            _progressColor = value
            invalidateTextPaintAndMeasurements()
        }

    var strokeWidth: Float
        get() = _strokeWidth
        set(value) {
            _strokeWidth = value
            invalidateTextPaintAndMeasurements()
        }

    var progress: Float
        get() = _progress
        set(value) {
            _progress = value
            invalidateTextPaintAndMeasurements()
        }

    var maxProgress: Float
        get() = _maxProgress
        set(value) {
            _maxProgress = value
            invalidateTextPaintAndMeasurements()
        }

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
     * Each attribute falls back to the field's current value, so an attribute missing from XML
     * keeps the defaults declared above.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.CircleProgressView, defStyle, 0)
        _circleColor = a.getColor(R.styleable.CircleProgressView_cpvCircleColor, circleColor)
        _progressColor = a.getColor(R.styleable.CircleProgressView_cpvProgressColor, progressColor)
        _strokeWidth = a.getDimension(R.styleable.CircleProgressView_cpvStrokeWidth, strokeWidth)
        _maxProgress = a.getFloat(R.styleable.CircleProgressView_cpvMaxProgress, maxProgress)
        _progress = a.getFloat(R.styleable.CircleProgressView_cpvProgress, progress)

        a.recycle()

        // Set up a default TextPaint object
        mPaint = TextPaint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressView.strokeWidth
        }

        // Redraw with the loaded attributes
        invalidateTextPaintAndMeasurements()
    }

    private fun invalidateTextPaintAndMeasurements() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The ring fits the shorter side and sits in the top-left square. For a 200x100 view with
        // stroke 10, the diameter is 100, the centre is (50,50) and the drawn radius is 45, so the
        // stroke stays inside the square.
        val diameter = min(width, height).toFloat()
        val radius = diameter / 2f
        val halfStroke = strokeWidth / 2f
        mPaint.strokeWidth = strokeWidth
        mPaint.color = circleColor
        canvas.drawCircle(radius, radius, radius - halfStroke, mPaint)

        mPaint.color = progressColor
        // Start angle -90 is the top of the circle. The sweep is the progress fraction of 360, so
        // progress 25 of maxProgress 100 sweeps 90 degrees. The bounds are inset by half a stroke
        // to match the circle.
        canvas.drawArc(halfStroke, halfStroke, diameter - halfStroke, diameter - halfStroke, -90f, progress / maxProgress * 360f, false, mPaint)
    }
}
