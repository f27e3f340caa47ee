/*
 * Lays an image under a dimmed overlay with a centred square frame cut out, lets the user drag and
 * pinch the image, and crops what lies inside the frame. The frame comes from the view size in
 * onSizeChanged. setImageSrc decodes a down-sampled bitmap, and resetMatrix centre-crops it into
 * the frame. Touch input edits the shared imageMatrix, and fitFrame then scales and shifts it so
 * the image still covers the frame before handing it to the ImageView. dispatchDraw paints the
 * overlay and outline over the child, and clip() redraws the bitmap with the same matrix.
 */
package com.peldetra.cpp.login

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView
import com.peldetra.cpp.base.R
import kotlin.math.max
import kotlin.math.min

/**
 * 头像裁剪：图片可拖动、双指缩放，始终盖满居中的正方形裁剪框；clipType 1 圆形，2 方形，3 九宫格
 */
class ClipViewLayout : FrameLayout {

    /**
     * Child view that shows the bitmap; the MATRIX scale type makes it draw with whatever matrix
     * resetMatrix or fitFrame last assigned.
     */
    private val imageView = ImageView(context)
    /**
     * Maps bitmap pixels to view coordinates; display, gestures and clip() all share it, so what
     * is cropped matches what is shown.
     */
    private val imageMatrix = Matrix()
    private val maskPath = Path()
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    /**
     * Crop frame in view coordinates, empty until the first size change; drawing, clipping and
     * resetMatrix skip their work while it is empty.
     */
    private val frame = RectF()
    private var bitmap: Bitmap? = null
    /**
     * 1 draws a circular cut-out and outline, any other value a square one, and 3 also adds grid
     * lines.
     */
    private var clipType = 1
    private var horizontalPadding = 0f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            imageMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            // A pinch that shrinks the image below the frame is undone by fitFrame, so zooming out
            // stops at the frame size.
            fitFrame()
            return true
        }
    })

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
        val a = context.obtainStyledAttributes(attrs, R.styleable.ClipViewLayout, defStyle, 0)
        // Border width defaults to one density-independent pixel, and horizontal padding below
        // defaults to 20.
        borderPaint.strokeWidth = a.getDimension(R.styleable.ClipViewLayout_clipBorderWidth, resources.displayMetrics.density)
        clipType = a.getInt(R.styleable.ClipViewLayout_clipType, 1)
        horizontalPadding = a.getDimension(R.styleable.ClipViewLayout_horizontalPadding, 20 * resources.displayMetrics.density)
        a.recycle()
        maskPaint.color = resources.getColor(R.color.black_60, null)
        // Even-odd filling leaves the frame shape, which overlaps the full-view rectangle,
        // unpainted, so only the area outside the frame is dimmed.
        maskPath.fillType = Path.FillType.EVEN_ODD
        imageView.scaleType = ImageView.ScaleType.MATRIX
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setWillNotDraw(false)
    }

    fun setClipType(type: Int) {
        clipType = type
        invalidate()
    }

    fun setImageSrc(path: String?) {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        var sample = 1
        val maxSide = max(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels) * 2
        // Decodes bounds first to pick a power-of-two sample size. With a 1080x2400 screen maxSide
        // is 4800; for a 12000x9000 file, 12000/2 = 6000 >= 4800 gives sample 2, then 12000/4 =
        // 3000 < 4800 stops, so a 6000x4500 bitmap is decoded. If the file can't be decoded,
        // bitmap becomes null, resetMatrix does nothing and clip() returns null.
        while (max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) sample *= 2
        bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
        imageView.setImageBitmap(bitmap)
        resetMatrix()
    }

    /**
     * 裁剪框内的图片，正方形，边长为裁剪框的像素宽度
     */
    fun clip(): Bitmap? {
        if (bitmap == null || frame.isEmpty) return null
        // Output is frame-sized in view pixels, not source pixels, and a circular clipType still
        // yields the full square.
        val result = Bitmap.createBitmap(frame.width().toInt(), frame.width().toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // Moving the frame's top-left corner to the origin lets drawing with imageMatrix reproduce
        // exactly the on-screen region inside the frame.
        canvas.translate(-frame.left, -frame.top)
        canvas.drawBitmap(bitmap!!, imageMatrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Frame side is the width less padding on both sides, capped by the height. At 1080x1920
        // with 60px padding, size = min(960, 1920) = 960 and the frame spans (60, 480) to (1020,
        // 1440). Padding wider than half the view gives a negative size and an empty frame, so
        // there is no overlay or crop.
        val size = min(w - 2 * horizontalPadding, h.toFloat())
        frame.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2)
        // Any size change re-centres the image and discards the user's pan and zoom.
        resetMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event first; the when-block handles panning by the
        // pointers' average position.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            // Re-anchoring whenever a finger lands or lifts keeps the change in average position
            // from being read as a drag. With fingers at x 100 and 300 the focus is 200; lifting
            // the second makes it 100, and resetting lastX to 100 avoids a 100px jump.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                lastX = focus(event, true)
                lastY = focus(event, false)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = focus(event, true)
                val y = focus(event, false)
                imageMatrix.postTranslate(x - lastX, y - lastY)
                lastX = x
                lastY = y
                fitFrame()
            }
        }
        // Consuming every event, including the initial down, keeps the later move events coming to
        // this view.
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (frame.isEmpty) return
        // The path is rebuilt on each draw from the current size, frame and clipType.
        maskPath.reset()
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (clipType == 1) {
            maskPath.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2, Path.Direction.CW)
        } else {
            maskPath.addRect(frame, Path.Direction.CW)
        }
        canvas.drawPath(maskPath, maskPaint)
        if (clipType == 1) {
            canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2, borderPaint)
        } else {
            canvas.drawRect(frame, borderPaint)
        }
        if (clipType == 3) {
            for (i in 1..2) {
                // Thirds of the frame: with left 60 and width 960, the vertical lines fall at x
                // 380 and 700.
                val x = frame.left + frame.width() * i / 3
                val y = frame.top + frame.height() * i / 3
                canvas.drawLine(x, frame.top, x, frame.bottom, borderPaint)
                canvas.drawLine(frame.left, y, frame.right, y, borderPaint)
            }
        }
    }

    private fun focus(event: MotionEvent, isX: Boolean): Float {
        var sum = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            // During a pointer-up the lifting finger is still in the event, so it is skipped to
            // give the focus of the fingers that remain.
            if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && i == event.actionIndex) continue
            sum += if (isX) event.getX(i) else event.getY(i)
            count++
        }
        return if (count > 0) sum / count else 0f
    }

    private fun resetMatrix() {
        val bitmap = bitmap ?: return
        if (frame.isEmpty) return
        // Centre-crop: the larger ratio makes the bitmap cover the frame. A 4000x3000 bitmap in a
        // 960 frame gets scale max(0.24, 0.32) = 0.32, giving 1280x960, and is then shifted so its
        // centre sits on the frame's centre.
        val scale = max(frame.width() / bitmap.width, frame.height() / bitmap.height)
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate(frame.centerX() - bitmap.width * scale / 2, frame.centerY() - bitmap.height * scale / 2)
        imageView.imageMatrix = imageMatrix
    }

    private fun fitFrame() {
        val bitmap = bitmap ?: return
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        imageMatrix.mapRect(rect)
        // If the mapped image is narrower or shorter than the frame, it is scaled up about the
        // frame centre by the larger shortfall ratio and its bounds are mapped again.
        if (rect.width() < frame.width() || rect.height() < frame.height()) {
            val scale = max(frame.width() / rect.width(), frame.height() / rect.height())
            imageMatrix.postScale(scale, scale, frame.centerX(), frame.centerY())
            rect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            imageMatrix.mapRect(rect)
        }
        // An image edge inside the frame is pulled back to the frame edge; a left edge at 100 with
        // the frame at 60 gives dx = -40. The image is at least frame-sized here, so at most one
        // side per axis needs shifting.
        val dx = if (rect.left > frame.left) frame.left - rect.left else if (rect.right < frame.right) frame.right - rect.right else 0f
        val dy = if (rect.top > frame.top) frame.top - rect.top else if (rect.bottom < frame.bottom) frame.bottom - rect.bottom else 0f
        imageMatrix.postTranslate(dx, dy)
        imageView.imageMatrix = imageMatrix
    }
}
