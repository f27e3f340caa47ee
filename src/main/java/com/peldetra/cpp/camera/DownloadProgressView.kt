/*
 * Draws a circular download control whose look depends on a value set through setProgress, which
 * stores the value and invalidates the view. At -1, the starting value, it shows a dark disc with
 * a download icon. At exactly 100 it draws nothing. Any other value shows the disc, a faint full
 * ring and a white arc over it, all sized from the smaller of width and height.
 */
package com.peldetra.cpp.camera

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.peldetra.cpp.base.R
import com.peldetra.utils.SizeUtil
import kotlin.math.min

class DownloadProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * The icon is decoded lazily, the first time the idle state is drawn.
     */
    private val bitmapDownload by lazy { BitmapFactory.decodeResource(resources, R.drawable.ic_download) }

    private val colorWhite30 = resources.getColor(R.color.white_30, null)

    private var widthStroke = SizeUtil.dp2px(1.5f)
    /**
     * Gap between the edge of the disc and the outer side of the ring.
     */
    private var widthMargin = SizeUtil.dp2px(3)

    private val mPaintStroke = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
        strokeWidth = widthStroke
        strokeCap = Paint.Cap.ROUND
    }

    private val mPaintFill = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
        color = resources.getColor(R.color.black_60, null)
    }

    /**
     * -1 marks the idle state and is the value before any call to setProgress.
     */
    private var mProgress = -1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shortest side, used as the diameter of the disc.
        val min = min(width, height)
        // Matched by exact float equality, so only -1 and 100 take the special branches.
        when (mProgress) {
            -1f -> {
                canvas?.drawCircle(width / 2f, height / 2f, min / 2f, mPaintFill)
                // Offsets the icon by half the difference between the diameter and the icon size:
                // with a 40px diameter and a 24px icon, the offset is 8px.
                canvas?.drawBitmap(bitmapDownload,
                    (min - bitmapDownload.width) / 2f,
                    (min - bitmapDownload.height) / 2f,
                    null)
            }

            100f -> {
            }

            else -> {
                canvas?.drawCircle(width / 2f, height / 2f, min / 2f, mPaintFill)

                // 白30
                mPaintStroke.color = colorWhite30
                // The radius is pulled in by half the stroke plus the margin, so the whole stroke
                // stays inside the disc.
                canvas?.drawCircle(width / 2f, height / 2f, min / 2 - widthStroke / 2 - widthMargin, mPaintStroke)

                // 白
                mPaintStroke.color = -0x1
                // The arc starts at the top (-90 degrees) and sweeps clockwise by mProgress
                // degrees, inside the same inset square as the ring.
                canvas?.drawArc(widthStroke / 2 + widthMargin, widthStroke / 2 + widthMargin,
                    min - widthStroke / 2 - widthMargin, min - widthStroke / 2 - widthMargin,
                    -90f, mProgress,
                    false, mPaintStroke)
            }
        }
    }

    fun setProgress(progress: Float) {
        mProgress = progress
        // Requests a redraw so the new state is shown.
        invalidate()
    }
}
