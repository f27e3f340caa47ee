/*
 * A two-handle range selector that lets the user drag a left and a right edge across the view's
 * width and shades the area outside the chosen range. rectF holds the left edge and rectF2 the
 * right edge. Both are created in onLayout, so layout must run before setWidth, the interval
 * getters, touch handling or drawing. A touch that lands near an edge grabs it, and each move
 * shifts that edge by the finger's delta. The edges are then clamped to the view, kept at least
 * minPx apart and at most maxPx apart, and every new pair is reported to OnScrollBorderListener.
 */
package com.peldetra.cpp.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.peldetra.cpp.base.R

class ThumbnailView : View {
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    /**
     * Left edge of the selection. Only left is drawn, but right is used for grab hit-testing.
     */
    private var rectF: RectF? = null
    /**
     * Right edge of the selection. Moves usually keep left equal to right.
     */
    private var rectF2: RectF? = null
    private var downX: Float = 0.toFloat()
    private var scrollLeft: Boolean = false
    private var scrollRight: Boolean = false
    var isPress: Boolean = false
    /**
     * lastright, lastLeft and lastDownX are snapshots taken at ACTION_DOWN, and isPress is
     * compared against them.
     */
    private var lastright: Float = 0.toFloat()
    private var lastLeft: Float = 0.toFloat()
    private var lastDownX: Float = 0.toFloat()
    var minPx: Int = 0
        private set
    var maxPx: Int = 0
        private set
    private var mPaint: Paint? = null
    var defaultBarWidth: Int = 0
    private var onScrollBorderListener: OnScrollBorderListener? = null
    /**
     * Set by any drag step and cleared on release, so onScrollStateChange fires only if an edge
     * was dragged during the gesture.
     */
    var scrollChange: Boolean = false

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        mPaint = Paint()
        mPaint!!.isAntiAlias = true

        defaultBarWidth = resources.getDimension(R.dimen.activity_video_trim_default_bar_width).toInt()
        minPx = resources.getDimension(R.dimen.activity_video_trim_thumb_width).toInt()
        // The span defaults to between one and six thumb widths, for example 100 to 600 px.
        maxPx = minPx * 6
    }


    /**
     * Applies the new bounds only once a width is known and minPx < maxPx, capping maxPx at the
     * width. Calls with bad values are ignored, and existing edges are not moved.
     */
    fun setRange(minPx: Int, maxPx: Int) {
        var minPx = minPx
        var maxPx = maxPx
        if (mWidth > 0) {
            if (minPx < maxPx) {
                if (maxPx > mWidth) {
                    maxPx = mWidth
                }
                this.minPx = minPx
                this.maxPx = maxPx
            }
        }

        invalidate()
    }


    /**
     * Resets the selection to start at 0 and end at min(maxPx, width). A width below minPx is
     * raised to minPx.
     */
    fun setWidth(width: Int) {
        mWidth = width
        if (minPx > width) {
            mWidth = minPx
        }
        rectF2!!.right = Math.min(maxPx, mWidth).toFloat()
        rectF!!.left = 0f
        rectF!!.right = 0f
        rectF2!!.left = rectF2!!.right
        invalidate()
    }


    fun setOnScrollBorderListener(listener: OnScrollBorderListener?) {
        this.onScrollBorderListener = listener
    }

    fun getLeftInterval(): Float {
        return rectF!!.left
    }

    fun getRightInterval(): Float {
        return rectF2!!.right
    }

    fun getTotalWidth(): Float {
        return mWidth.toFloat()
    }


    fun getdefaultBarWidth(): Float {
        return defaultBarWidth.toFloat()
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs only on the first layout with a nonzero width. Later layouts keep the edges, and
        // setWidth changes mWidth from then on.
        if (mWidth == 0) {
            mWidth = width
            mHeight = height
            rectF = RectF()
            rectF!!.left = 0f
            rectF!!.top = 0f
            rectF!!.right = 0f
            rectF!!.bottom = mHeight.toFloat()

            rectF2 = RectF()
            rectF2!!.left = Math.min(maxPx, mWidth).toFloat()
            rectF2!!.top = 0f
            rectF2!!.right = Math.min(maxPx, mWidth).toFloat()
            rectF2!!.bottom = mHeight.toFloat()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        move(event)
        // Returning false on ACTION_DOWN when no edge was grabbed lets that gesture's later events
        // go elsewhere.
        return scrollLeft || scrollRight
    }

    private fun move(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastDownX = downX
                lastLeft = rectF!!.left
                lastright = rectF2!!.right
                isPress = false
                // An edge is grabbed if the touch is within twice defaultBarWidth of it. Both
                // flags can be set at once, and then the left edge wins in ACTION_MOVE.
                if (downX > rectF!!.left - defaultBarWidth * 2 && downX < rectF!!.right + defaultBarWidth * 2) {
                    scrollLeft = true
                }
                if (downX > rectF2!!.left - defaultBarWidth * 2 && downX < rectF2!!.right + defaultBarWidth * 2) {
                    scrollRight = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastDownX = downX
                isPress = false
                downX = 0f
                scrollLeft = false
                scrollRight = false
                if (scrollChange && onScrollBorderListener != null) {
                    onScrollBorderListener!!.onScrollStateChange()
                }
                scrollChange = false
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                // The delta since the previous event, not since touch down, because downX is
                // advanced at the end of each move.
                val XLength = moveX - downX
                if (scrollLeft) {
                    rectF!!.left = rectF!!.left + XLength
                    rectF!!.right = rectF!!.right + XLength

                    // Pins the left edge at 0 when dragged past the start.
                    if (rectF!!.left < 0) {
                        rectF!!.left = 0f
                        rectF!!.right = minPx.toFloat()
                    }

                    // Keeps the span at least minPx. For example, with the right edge at 600 and
                    // minPx at 100, left stops at 500.
                    if (rectF!!.left > rectF2!!.right - minPx) {
                        rectF!!.left = rectF2!!.right - minPx
                        rectF!!.right = rectF!!.left
                    }


                    // If the span would exceed maxPx, the right edge follows. For example, with
                    // right at 800, left dragged to 150 and maxPx at 600, right becomes 750.
                    if (rectF!!.left < rectF2!!.left - maxPx) {
                        rectF!!.right = rectF!!.left
                        rectF2!!.right = rectF!!.right + maxPx
                        rectF2!!.left = rectF2!!.right
                    }


                    scrollChange = true
                    invalidate()
                } else if (scrollRight) {
                    rectF2!!.left = rectF2!!.left + XLength
                    rectF2!!.right = rectF2!!.right + XLength

                    // Pins the right edge at the view width.
                    if (rectF2!!.right > mWidth) {
                        rectF2!!.right = mWidth.toFloat()
                        rectF2!!.left = rectF2!!.right
                    }

                    if (rectF2!!.right < rectF!!.left + minPx) {
                        rectF2!!.right = rectF!!.left + minPx
                        rectF2!!.left = rectF2!!.right
                    }


                    // Dragging right past left + maxPx pulls the left edge along, but not while
                    // the right edge sits at mWidth.
                    if (rectF2!!.right > rectF!!.left + maxPx && rectF2!!.right < mWidth) {
                        rectF2!!.left = rectF2!!.right
                        rectF!!.left = rectF2!!.right - maxPx
                        rectF!!.right = rectF!!.left
                    }

                    scrollChange = true
                    invalidate()
                }

                if (onScrollBorderListener != null) {
                    onScrollBorderListener!!.OnScrollBorder(rectF!!.left, rectF2!!.right)
                }

                // True when either edge still equals its position at touch down.
                isPress = lastLeft == rectF!!.left || lastright == rectF2!!.right
                this.downX = moveX

            }
        }

        return true

    }


    override fun onDraw(canvas: Canvas) {
        mPaint!!.color = Color.parseColor("#99313133")
        // Shades from 0 to the left edge, and the next rectangle shades from the right edge to the
        // full width. Both stop short of the bottom by the thumb margin dimension.
        var rect = RectF()
        rect.left = 0f
        rect.top = 0f
        rect.right = rectF!!.left
        rect.bottom = (mHeight - resources.getDimension(R.dimen.activity_video_trim_thumb_margin_bottom))
        canvas.drawRect(rect, mPaint!!)

        rect = RectF()
        rect.left = rectF2!!.right
        rect.top = 0f
        rect.right = mWidth.toFloat()
        rect.bottom = (mHeight - resources.getDimension(R.dimen.activity_video_trim_thumb_margin_bottom))
        canvas.drawRect(rect, mPaint!!)
    }

    interface OnScrollBorderListener {
        fun OnScrollBorder(start: Float, end: Float)
        fun onScrollStateChange()
    }

}
