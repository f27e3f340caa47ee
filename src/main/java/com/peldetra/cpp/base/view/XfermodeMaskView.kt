/*
 * Draws a dark translucent overlay across the whole view and punches a clear rectangular hole in
 * it, so whatever lies beneath shows through only inside that rectangle. The hole's offsets, size,
 * mirroring and centring come from styled attributes, which init reads once at construction.
 * onDraw builds the rectangle from these fields on every draw. It erases the hole with a CLEAR
 * paint inside an offscreen layer, which limits the erase to the overlay itself.
 */
package com.peldetra.cpp.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.peldetra.cpp.base.R

class XfermodeMaskView : View {
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Each field is overwritten only when its attribute is present, so missing attributes keep
        // the field defaults below. The typed array is recycled after use.
        context.obtainStyledAttributes(attrs, R.styleable.XfermodeMaskView, defStyle, 0).run {
            if (hasValue(R.styleable.XfermodeMaskView_xmvTop)) {
                xmvTop = getDimension(R.styleable.XfermodeMaskView_xmvTop, 0f)
            }
            if (hasValue(R.styleable.XfermodeMaskView_xmvLeft)) {
                xmvLeft = getDimension(R.styleable.XfermodeMaskView_xmvLeft, 0f)
            }
            if (hasValue(R.styleable.XfermodeMaskView_xmvWidth)) {
                // getLayoutDimension also accepts match_parent, which yields -1, the same value as
                // the default; -1 is then treated as "no explicit size" in onDraw.
                xmvWidth = getLayoutDimension(R.styleable.XfermodeMaskView_xmvWidth, -1)
            }
            if (hasValue(R.styleable.XfermodeMaskView_xmvHeight)) {
                xmvHeight = getLayoutDimension(R.styleable.XfermodeMaskView_xmvHeight, -1)
            }
            if (hasValue(R.styleable.XfermodeMaskView_xmvReverse)) {
                xmvReverse = getBoolean(R.styleable.XfermodeMaskView_xmvReverse, false)
            }
            if (hasValue(R.styleable.XfermodeMaskView_xmvCenterHorizontal)) {
                xmvCenterHorizontal = getBoolean(R.styleable.XfermodeMaskView_xmvCenterHorizontal, false)
            }
            recycle()
        }
    }

    private val mPaint: Paint = Paint()
    private val mRectF = RectF(0f, 0f, 0f, 0f)

    private var xmvTop = 0f
    private var xmvLeft = 0f
    private var xmvWidth = -1
    private var xmvHeight = -1
    private var xmvReverse = false
    private var xmvCenterHorizontal = false

    init {
        mPaint.flags = Paint.ANTI_ALIAS_FLAG
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The CLEAR mode must run in its own layer: in the layer it zeroes only the overlay
        // pixels, and restoreToCount then composites the holed overlay back onto the canvas.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(resources.getColor(R.color.black_60, null))
        // Reset on every draw because it is set to null after the rectangle is drawn.
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // When reversed, xmvTop is measured from the bottom edge. For example, with height 1000,
        // xmvTop 100 and xmvHeight 200, top is 700 and bottom is 900.
        val top = if (xmvReverse) {
            if (xmvHeight == -1) {
                0f
            } else {
                height - xmvTop - xmvHeight
            }
        } else {
            xmvTop
        }
        val left = if (xmvCenterHorizontal) {
            (width - xmvWidth) / 2f
        } else if (xmvReverse){
            if (xmvWidth == -1) {
                0f
            } else {
                width - xmvLeft - xmvWidth
            }
        } else {
            xmvLeft
        }
        val right = if (xmvCenterHorizontal) {
            left + xmvWidth
        } else if (xmvReverse){
            width - xmvLeft
        } else {
            if (xmvWidth == -1) {
                // With no explicit width, the hole runs from xmvLeft past the right edge of the
                // view.
                xmvLeft + width
            } else {
                xmvLeft + xmvWidth
            }
        }
        val bottom = if (xmvReverse) {
            height - xmvTop
        } else {
            if (xmvHeight == -1) {
                xmvTop + height
            } else {
                xmvTop + xmvHeight
            }
        }
        canvas.drawRect(left, top, right, bottom, mPaint)
        mPaint.xfermode = null
        canvas.restoreToCount(count)

    }
}
