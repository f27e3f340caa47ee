/*
 * Draws a circular camera shutter button whose look depends on a state the caller sets: a blue
 * disc with a record icon, a blue square with a progress arc while recording, or a smaller green
 * disc for photo mode. Every state and progress setter stores its value and calls invalidate, and
 * onDraw reads those fields to repaint. The view is measured square from its smaller side. The two
 * Paint objects are reused on every draw, with their color reassigned before each shape.
 */
package com.peldetra.cpp.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.peldetra.cpp.base.R
import com.peldetra.utils.ext.dp2px

class ShootButton : View {

    private val colorBlue = resources.getColor(R.color.c_5b78ff, null)
    private val colorGreen = resources.getColor(R.color.c_00c97b, null)
    private val colorBlack = resources.getColor(R.color.black, null)

    /**
     * Sizes in pixels converted from dp; widthStroke is both the ring thickness and the inset for
     * the inner shapes.
     */
    private val widthRect = 26.dp2px()
    private val widthStroke = 5.dp2px()
    /**
     * Lazy, so the icon is decoded on the first draw in Record state, not at construction.
     */
    private val bitmapRecord: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_camera_record)
    }

    sealed interface State {
        object Record : State
        object Recording : State
        object Shoot : State
    }

    /**
     * Starts in Record, so the record icon shows until a caller changes the state.
     */
    private var _state: State = State.Record
    fun setState(state: State) {
        _state = state
        invalidate()
    }
    
   fun isRecord() : Boolean = _state == State.Record
    fun isRecording() : Boolean = _state == State.Recording
    fun isShoot() : Boolean = _state == State.Shoot
    fun setRecord() = setState(State.Record)
   fun setRecording() = setState(State.Recording)
   /**
    * Stores progress and max before setState, so its single invalidate redraws the arc with both
    * new values.
    */
   fun setRecording(progress: Float,maxProgress: Float) {
        _progress = progress
        _maxProgress = maxProgress
        setState(State.Recording)
    }
    fun setShoot() = setState(State.Shoot)


    private var _progress: Float = 0f
    /**
     * Values are not clamped here; onDraw only draws the arc when both progress and max are
     * positive.
     */
    fun setProgress(value: Float) {
        _progress = value
        invalidate()
    }

    fun getProgress(): Float = _progress

    private var _maxProgress: Float = 0f
    fun setMaxProgress(value: Float) {
        _maxProgress = value
        invalidate()
    }

    fun getMaxProgress(): Float = _maxProgress

    private val mPaintStroke = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
        strokeWidth = widthStroke
        strokeCap = Paint.Cap.ROUND
    }

    private val mPaintFill = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
    }

    //<editor-fold desc="auto">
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

    private fun init(attrs: AttributeSet?, defStyle: Int) {
    }
    //</editor-fold>

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the smaller measured side for both dimensions, e.g. 200x160 becomes 160x160.
        val viewWidth = measuredWidth.coerceAtMost(measuredHeight)
        setMeasuredDimension(viewWidth, viewWidth)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The horizontal extent comes from the smaller side while cy comes from the full height;
        // they agree when the view is square, as onMeasure makes it.
        val width = width.coerceAtMost(height)
        val widthF = width.toFloat()
        val cx = widthF / 2f
        val cy = height / 2f

        // 画黑色空心圆
        mPaintStroke.apply {
            color = colorBlack
            // Subtracting the stroke width before halving puts the stroke's outer edge on the
            // bounds, e.g. width 100 and stroke 10 gives radius 45, so the ring covers 40 to 50
            // from the centre.
            canvas.drawCircle(
                cx,
                cy,
                (widthF - widthStroke) / 2f,
                this
            )
        }

        if (_state == State.Record) {
            // 画蓝色实心圆
            mPaintFill.apply {
                color = colorBlue
                // Radius cx minus one stroke meets the ring's inner edge exactly, e.g. 40 for
                // width 100 and stroke 10.
                canvas.drawCircle(
                    cx,
                    cy,
                    cx - widthStroke,
                    this
                )

                // Both offsets use width, which centres the icon because the view is square.
                canvas.drawBitmap(
                    bitmapRecord,
                    (width - bitmapRecord.width) / 2f,
                    (width - bitmapRecord.height) / 2f,
                    mPaintFill
                )
            }
        } else if (_state == State.Recording) {
            // 画蓝色中心正方形
            mPaintFill.apply {
                color = colorBlue
                canvas.drawRect(
                    (widthF - widthRect) / 2f,
                    (widthF - widthRect) / 2f,
                    (widthF + widthRect) / 2f,
                    (widthF + widthRect) / 2f,
                    mPaintFill
                )
            }

            // draw arc
            if (_progress > 0 && _maxProgress > 0) {
                mPaintStroke.apply {
                    color = colorBlue
                    // The bounds are inset by half a stroke to match the black ring. The arc
                    // starts at -90 degrees (top) and sweeps clockwise in proportion, e.g.
                    // progress 15 of 60 sweeps 90 degrees.
                    canvas.drawArc(
                        widthStroke / 2f,
                        widthStroke / 2f,
                        widthF - widthStroke / 2f,
                        widthF - widthStroke / 2f,
                        -90f,
                        _progress / _maxProgress * 360,
                        false,
                        mPaintStroke
                    )
                }
            }

        } else if (_state == State.Shoot) {
            // 画绿色实心圆
            mPaintFill.apply {
                color = colorGreen
                // Insetting by two strokes leaves a gap inside the ring, e.g. radius 30 against
                // the ring's inner edge at 40 for width 100 and stroke 10.
                canvas.drawCircle(
                    cx,
                    cy,
                    cx - widthStroke * 2f,
                    mPaintFill
                )
            }
        }
    }

}
