/*
 * Draws one sticker image, either a still bitmap or an animated GIF frame, through a single
 * Matrix, and lets the user drag it with one finger or pinch to scale and rotate it with two.
 * Position, scale and angle live in mCenterX/mCenterY, mScale and mDegree; updateViewMatrix
 * rebuilds the matrix from them, while touch handling edits the matrix incrementally and keeps
 * those fields in step. After every matrix change, matrixViewRectAndPoint refreshes the mapped
 * bounds, corners, border path and guide-line flags that drawing, hit testing and the popup read.
 * GIF frames come from the nested GifFrameLoader, which schedules decoding on the main looper and
 * asks the view to redraw through a callback. Attaching and detaching the view pauses and resumes
 * that playback.
 */
package com.peldetra.cpp.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.peldetra.cpp.base.data.model.sticker.StickerInfo
import com.peldetra.utils.SizeUtil
import com.peldetra.utils.VibrateUtil

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class StickerImageView : AppCompatImageView {

    /**
     * Property initializers run before this body, so the paints already exist here. The border is
     * a 1dp white stroke, and the guide line is a dashed stroke of 5dp on and 6dp off; the other
     * two constructors repeat the same setup.
     */
    constructor(context: Context) : super(context) {
        mBorderPaint.color = Color.WHITE
        mBorderPaint.style = Paint.Style.STROKE
        mBorderPaint.strokeWidth = SizeUtil.dp2px(1).toFloat()

        mGuideLinePaint.color = Color.WHITE
        mGuideLinePaint.style = Paint.Style.STROKE
        mGuideLinePaint.strokeWidth = SizeUtil.dp2px(1.5).toFloat()
        mGuideLinePaint.strokeCap = Paint.Cap.ROUND
        mGuideLinePaint.pathEffect = DashPathEffect(floatArrayOf(SizeUtil.dp2px(5).toFloat(), SizeUtil.dp2px(6).toFloat()), 0f)

        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mBorderPaint.color = Color.WHITE
        mBorderPaint.style = Paint.Style.STROKE
        mBorderPaint.strokeWidth = SizeUtil.dp2px(1).toFloat()

        mGuideLinePaint.color = Color.WHITE
        mGuideLinePaint.style = Paint.Style.STROKE
        mGuideLinePaint.strokeWidth = SizeUtil.dp2px(1.5).toFloat()
        mGuideLinePaint.strokeCap = Paint.Cap.ROUND
        mGuideLinePaint.pathEffect = DashPathEffect(floatArrayOf(SizeUtil.dp2px(5).toFloat(), SizeUtil.dp2px(6).toFloat()), 0f)

        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        mBorderPaint.color = Color.WHITE
        mBorderPaint.style = Paint.Style.STROKE
        mBorderPaint.strokeWidth = SizeUtil.dp2px(1).toFloat()

        mGuideLinePaint.color = Color.WHITE
        mGuideLinePaint.style = Paint.Style.STROKE
        mGuideLinePaint.strokeWidth = SizeUtil.dp2px(1.5).toFloat()
        mGuideLinePaint.strokeCap = Paint.Cap.ROUND
        mGuideLinePaint.pathEffect = DashPathEffect(floatArrayOf(SizeUtil.dp2px(5).toFloat(), SizeUtil.dp2px(6).toFloat()), 0f)

        init(attrs, defStyle)
    }

    /**
     * mViewRect holds the bitmap's own bounds (0, 0, width, height), and mViewMatrixRect holds the
     * axis-aligned box around it after mapping. The four points are the mapped corners, which
     * still describe the rotated quad.
     */
    private val mViewRect: RectF = RectF()
    private val mViewMatrixRect: RectF = RectF()
    private val mViewMatrixLeftTopPoint = PointF()
    private val mViewMatrixRightTopPoint = PointF()
    private val mViewMatrixRightBottomPoint = PointF()
    private val mViewMatrixLeftBottomPoint = PointF()
    private val mViewMatrix: Matrix = Matrix()
    private val mBorderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val mBorderPath: Path = Path()
    private var mParentCenterX = 0F
    private var mParentCenterY = 0F
    /**
     * Sticker center in view coordinates; dragging shifts it by the same deltas as the matrix, so
     * updateViewMatrix can rebuild the same placement later.
     */
    private var mCenterX = 0F
    private var mCenterY = 0F
    private var mBitmap: Bitmap? = null
    private var mImagePath: String? = null
    private var mStickerListener: OnStickerListener? = null
    private val mGuideLinePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var mGuideLineEnable = false
    private var mGuideLineEnableV = false
    private var mGuideLineEnableH = false
    /**
     * Set once the finger has moved more than 1px from the down point on either axis; passed to
     * onTouchUp so a tap can be told apart from a drag.
     */
    private var hasActionMove = false
    private var mIsGif = false
    var stickerInfo: StickerInfo? = null
    /**
     * Ensures the center is seeded from the parent only on the first measure, so later layout
     * passes do not snap the sticker back.
     */
    private var mIsMeasured = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!mIsMeasured) {
            // The parent must be a ViewGroup, because the cast fails otherwise.
            val group = parent as ViewGroup
            println("onMeasure:$measuredWidth,$measuredHeight ${group.width} ${group.height}")
            mParentCenterX = group.width / 2f
            mParentCenterY = group.height / 2f
            mCenterX = mParentCenterX
            mCenterY = mParentCenterY
            // With a 1080x1920 parent and a 200x100 bitmap, the center becomes (540, 960) and the
            // matrix translates by (440, 910).
            updateViewMatrix()
            mIsMeasured = true
        }
    }


    private val TOUCH_NONE = 0
    private val TOUCH_DRAG = 1
    private val TOUCH_ZOOM = 2
    private var mTouchMode = TOUCH_NONE
    private val mTempTouchFirstPoint = PointF()
    private val mTempTouchPoint = PointF()
    /**
     * Finger distance and angle from the previous pinch step; each move applies only the change
     * since then.
     */
    private var mTempDistance = 1f
    private var mTempDegree = 0f

    private fun init(attrs: AttributeSet?, defStyle: Int) {
    }

    /**
     * Guides are drawn first and the sticker over them, and the selection border is drawn last so
     * it sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        if (mBitmap == null) {
            return
        }
        // 拖动时画出中心线
        if (mGuideLineEnable && mTouchMode == TOUCH_DRAG) {
            if (mGuideLineEnableV) {
                canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), mGuideLinePaint)
            }
            if (mGuideLineEnableH) {
                canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, mGuideLinePaint)
            }
        }
        // mBitmap is the GIF's first frame here, and getCurrentFrame falls back to that frame, so
        // a non-null mBitmap means this frame is non-null too.
        if (mIsGif && mGifFrameLoader != null) {
            val gifBitmap = mGifFrameLoader?.getCurrentFrame()!!
            canvas.drawBitmap(gifBitmap, mViewMatrix, null)
        } else {
            canvas.drawBitmap(mBitmap!!, mViewMatrix, null)
        }

        if (isSelected) {
            canvas.drawPath(mBorderPath, mBorderPaint)
        }

    }

    /**
     * Must run after any change to mViewMatrix, because hit testing, the border and the popup
     * anchor all read the values computed here.
     */
    private fun matrixViewRectAndPoint() {
        mViewMatrixRect.set(mViewRect)
        mViewMatrix.mapRect(mViewMatrixRect)
        mViewMatrixLeftTopPoint.set(getMatrixMapPoints(mViewMatrix, mViewRect.left, mViewRect.top))
        mViewMatrixRightTopPoint.set(getMatrixMapPoints(mViewMatrix, mViewRect.right, mViewRect.top))
        mViewMatrixRightBottomPoint.set(getMatrixMapPoints(mViewMatrix, mViewRect.right, mViewRect.bottom))
        mViewMatrixLeftBottomPoint.set(getMatrixMapPoints(mViewMatrix, mViewRect.left, mViewRect.bottom))
        mBorderPath.reset()
        mBorderPath.moveTo(mViewMatrixLeftTopPoint.x, mViewMatrixLeftTopPoint.y)
        mBorderPath.lineTo(mViewMatrixRightTopPoint.x, mViewMatrixRightTopPoint.y)
        mBorderPath.lineTo(mViewMatrixRightBottomPoint.x, mViewMatrixRightBottomPoint.y)
        mBorderPath.lineTo(mViewMatrixLeftBottomPoint.x, mViewMatrixLeftBottomPoint.y)
        mBorderPath.close()
        // A guide turns on when the box center is within 1.5px of the view's center line; for
        // example, with a width of 1080 and a box centerX of 540.9, the gap is 0.9, so the
        // vertical guide turns on.
        mGuideLineEnableH = Math.abs((mViewMatrixRect.centerY() - height / 2f)) <= 1.5
        mGuideLineEnableV = Math.abs((mViewMatrixRect.centerX() - width / 2f)) <= 1.5
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false for a touch outside the rotated quad lets the gesture go to
                // views underneath; returning true at the end claims it.
                if (!pointInRect(event.x, event.y)) {
                    return false
                }
                mTouchMode = TOUCH_DRAG
                mTempTouchPoint.set(event.x, event.y)
                invalidate()
                mStickerListener?.onTouchDown()
                hasActionMove = false
                mTempTouchFirstPoint.set(event.x, event.y)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Each extra finger resets the baseline from pointers 0 and 1, so the pinch starts
                // with no jump.
                mTouchMode = TOUCH_ZOOM
                mTempDistance = getDoublePointDistance(event)
                mTempDegree = getDoublePointDegree(event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (mTouchMode == TOUCH_DRAG) {
                    val dx = (event.x - mTempTouchPoint.x)
                    val dy = (event.y - mTempTouchPoint.y)
                    mViewMatrix.postTranslate(dx, dy)
                    mTempTouchPoint.set(event.x, event.y)
                    mCenterX += dx
                    mCenterY += dy
                    // Keeping the previous flags means the 100 ms vibration fires only when a
                    // guide is active now and a flag has just changed, not on every move while
                    // aligned.
                    val enableLastTH = mGuideLineEnableH
                    val enableLastTV = mGuideLineEnableV
                    matrixViewRectAndPoint()
                    invalidate()
                    if (mGuideLineEnable && (mGuideLineEnableH || mGuideLineEnableV)) {
                        if (enableLastTH != mGuideLineEnableH || enableLastTV != mGuideLineEnableV) {
                            VibrateUtil.vibrate(context, 100)
                        }
                    }
                    if ((event.x - mTempTouchFirstPoint.x).absoluteValue > 1 || (event.y - mTempTouchFirstPoint.y).absoluteValue > 1) {
                        hasActionMove = true
                    }
                } else if (mTouchMode == TOUCH_ZOOM) {
                    // The scale factor is a ratio of distances; for example, going from 200px to
                    // 250px gives 1.25. Both scale and rotation pivot on the box center, which an
                    // affine map keeps at the mapped image center, so mCenterX/mCenterY stay
                    // valid.
                    val degree = getDoublePointDegree(event)
                    val distance = getDoublePointDistance(event)
                    val dDegree = degree - mTempDegree
                    val dDis = distance / mTempDistance
                    mViewMatrix.postScale(dDis, dDis, mViewMatrixRect.centerX(), mViewMatrixRect.centerY())
                    mViewMatrix.postRotate(dDegree, mViewMatrixRect.centerX(), mViewMatrixRect.centerY())
                    mTempDistance = distance
                    mTempDegree = degree
                    // Accumulated so that updateViewMatrix and the getters see the same totals the
                    // gesture produced.
                    mScale *= dDis
                    mDegree += dDegree
                    matrixViewRectAndPoint()
                    invalidate()
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The remaining finger cannot drag until a new ACTION_DOWN, because the mode is
                // now TOUCH_NONE.
                mTouchMode = TOUCH_NONE
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                mTouchMode = TOUCH_NONE
                invalidate()
                mStickerListener?.onTouchUp(hasActionMove)
                hasActionMove = false
                // Selection is not changed here; the popup just follows whatever isSelected
                // already says.
                if (isSelected) {
                    showPopMenu()
                } else {
                    dismissPopMenu()
                }
            }
            else -> {

            }
        }

        return true
    }

    /**
     * Ray casting toward +x counts how many quad edges lie to the right of the point, and an odd
     * count means inside. For the square (0,0)-(100,100) and the point (50,50), only the right
     * edge at x=100 counts, giving 1, so the point is inside. Before any image is set, all corners
     * are (0,0), so no point is ever inside.
     */
    private fun pointInRect(
        pointX: Float,
        pointY: Float,
        pointLT: PointF = mViewMatrixLeftTopPoint,
        pointRT: PointF = mViewMatrixRightTopPoint,
        pointRB: PointF = mViewMatrixRightBottomPoint,
        pointLB: PointF = mViewMatrixLeftBottomPoint
    ): Boolean {
        val points = arrayOf(pointLT, pointLB, pointRB, pointRT)
        val point = PointF(pointX, pointY)
        var cross = 0
        for (i in points.indices) {
            val p1 = points[i]
            val p2 = points[(i + 1) % 4]
            // 水平边与射线平行，跳过
            if (p1.y == p2.y) {
                continue
            }
            if (point.y < Math.min(p1.y, p2.y)) { // 线段在射线底部
                continue
            }
            if (point.y > Math.max(p1.y, p2.y)) { // 线段在射线顶部
                continue
            } // 线段在射线两侧
            // Finds the x where the edge crosses the horizontal line through the point, computed
            // in double to limit rounding.
            val x = p1.x.toDouble() + (point.y - p1.y).toDouble() * (p2.x - p1.x) / (p2.y - p1.y)
            if (x > point.x) {
                cross++
            }
        }
        // 单边交点为偶数，点在多边形之外
        return cross % 2 == 1
    }

    /**
     * Reads only pointers 0 and 1, so callers need at least two fingers down, which
     * ACTION_POINTER_DOWN and TOUCH_ZOOM ensure.
     */
    private fun getDoublePointDistance(event: MotionEvent): Float {
        val xDis = event.getX(0) - event.getX(1)
        val yDis = event.getY(0) - event.getY(1)
        return sqrt(xDis * xDis + yDis * yDis)
    }

    /**
     * atan2 gives the angle of the line between the two fingers, in the range -180 to 180 degrees.
     */
    private fun getDoublePointDegree(event: MotionEvent): Float {
        val xDis = event.getX(0) - event.getX(1)
        val yDis = event.getY(0) - event.getY(1)
        val rad = atan2(yDis, xDis)
        return Math.toDegrees(rad.toDouble()).toFloat()
    }

    private fun getMatrixMapPoints(matrix: Matrix, x: Float, y: Float): PointF {
        val points = floatArrayOf(x, y)
        matrix.mapPoints(points)
        return PointF(points[0], points[1])
    }

    private var mGifFrameLoader: GifFrameLoader? = null
    private var mDegree: Float = 0F
    private var mScale: Float = 1F

    /**
     * The current matrix is kept, and only the source bounds and derived geometry are refreshed.
     * If decoding fails, mBitmap is null and onDraw draws nothing. A GIF shows its first frame
     * until startGifPlaying is called.
     */
    fun setImagePath(path: String, isGif: Boolean) {
        mImagePath = path
        if (!isGif) {
            mBitmap = BitmapFactory.decodeFile(path)
            mIsGif = false
        } else {
            mIsGif = true
            // The frame callback only invalidates, and onDraw pulls the loader's current frame.
            mGifFrameLoader = GifFrameLoader(mImagePath!!, context)
            mGifFrameLoader?.setFrameCallback(object : GifFrameLoader.FrameCallback {
                override fun onFrameReady() {
                    invalidate()
                }
            })
            mBitmap = mGifFrameLoader?.getFirstFrame()
        }
        if (mBitmap != null) {
            mViewRect.set(0f, 0f, mBitmap!!.width.toFloat(), mBitmap!!.height.toFloat())
            matrixViewRectAndPoint()
        }
        invalidate()
    }

    /**
     * Clears the GIF flag so onDraw uses this bitmap even if a loader is still held.
     */
    fun setImagePath(bitmap: Bitmap?) {
        mBitmap = bitmap
        mIsGif = false
        if (mBitmap != null) {
            mViewRect.set(0f, 0f, mBitmap!!.width.toFloat(), mBitmap!!.height.toFloat())
            matrixViewRectAndPoint()
        }
        invalidate()
    }

    fun getImagePath(): String? {
        return mImagePath
    }

    fun getCurrentBitmap(): Bitmap? {
        return mBitmap
    }

    fun isGif(): Boolean {
        return mIsGif
    }

    /**
     * The speed divides each frame delay, so 2.0 turns a 100 ms delay into 50 ms.
     */
    fun setGifSpeed(speed: Float) {
        mGifFrameLoader?.setSpeed(speed)
    }

    fun getGifSpeed(): Float {
        return mGifFrameLoader?.getSpeed() ?: 1f
    }

    fun startGifPlaying() {
        if (mGifFrameLoader == null) {
            return
        }
        mGifFrameLoader?.start()
    }

    fun pauseGifPlaying() {
        mGifFrameLoader?.stop()
    }

    /**
     * Resets the decoder index so the next start begins at the first frame; the last shown frame
     * stays on screen until then.
     */
    fun stopGifPlaying() {
        pauseGifPlaying()
        mGifFrameLoader?.setNextStartFromFirstFrame()
    }

    fun isGifRunning(): Boolean {
        return if (mIsGif) {
            mGifFrameLoader?.isRunning() ?: false
        } else {
            false
        }
    }

    /**
     * Reports the top-left as the center minus half the scaled size; for example, a center of 540,
     * a width of 200 and a scale of 1.5 give x = 390. This requires a bitmap to be set.
     */
    fun printSetting() {
        println("updateGifWatermarkSetting:path:$mImagePath")
        println("updateGifWatermarkSetting:rotation:$mDegree")
        println("updateGifWatermarkSetting:Scale:$mScale")
        println("updateGifWatermarkSetting:ViewRect:$mViewRect")
        println("updateGifWatermarkSetting:ViewMatrixRect:$mViewMatrixRect")
        println("updateGifWatermarkSetting:x:${mCenterX - mBitmap!!.width * mScale / 2}")
        println("updateGifWatermarkSetting:y:${mCenterY - mBitmap!!.height * mScale / 2}")
        println("updateGifWatermarkSetting:width:${mBitmap!!.width * mScale}")
        println("updateGifWatermarkSetting:height:${mBitmap!!.height * mScale}")
        println("updateGifWatermarkSetting:gifWidth:${mBitmap!!.width}")
        println("updateGifWatermarkSetting:gifHeight:${mBitmap!!.height}")
    }

    fun setOnStickerListener(stickerListener: OnStickerListener) {
        mStickerListener = stickerListener
    }

    fun setEnableGuideLine(enable: Boolean = true) {
        mGuideLineEnable = enable
    }

    /**
     * Returns the live object, which later matrix updates overwrite.
     */
    fun getViewMatrixRect(): RectF {
        return mViewMatrixRect
    }

    /**
     * Computes (w·s·cos θ + w·s·sin θ − w·s) / 2 with θ = |mDegree mod 90|; for example, w=100,
     * s=1 and 45° give about 20.7, and 0° gives 0.
     */
    fun getOffset(): Float {
        return (mViewRect.width() * mScale * cos(Math.toRadians(abs((mDegree % 90).toDouble()))) + mViewRect.width() * mScale * sin(
            Math.toRadians(abs((mDegree % 90).toDouble()))
        ) - mViewRect.width() * mScale).toFloat() / 2
    }

    private var enablePopupWindow = true

    fun getViewRect(): RectF {
        return mViewRect
    }

    fun getCenterX(): Float {
        return mCenterX
    }

    fun getCenterY(): Float {
        return mCenterY
    }

    fun getScale(): Float {
        return mScale
    }

    fun getDegree(): Float {
        return mDegree
    }

    /**
     * Like scaleTo, degreeTo and mixTo, this rebuilds the whole matrix from the stored fields
     * rather than adjusting it.
     */
    fun moveCenterTo(x: Float, y: Float) {
        mCenterX = x
        mCenterY = y
        updateViewMatrix()
    }

    fun scaleTo(scale: Float) {
        mScale = scale
        updateViewMatrix()
    }

    fun degreeTo(degree: Float) {
        mDegree = degree
        updateViewMatrix()
    }

    fun mixTo(x: Float, y: Float, scale: Float, degree: Float) {
        mCenterX = x
        mCenterY = y
        mScale = scale
        mDegree = degree
        updateViewMatrix()
    }

    fun getViewMatrix(): Matrix {
        return mViewMatrix
    }

    interface OnStickerListener {
        fun onDeleteClicked()

        fun onTouchDown()

        fun onTouchUp(hasActionMove: Boolean)
    }

    private var stickerSettingPopupWindow: StickerSettingPopupWindow? = null

    /**
     * Must be called before showPopMenu or dismissPopMenu have any effect, since both do nothing
     * while the window is null.
     */
    fun setPopupMenu() {
        stickerSettingPopupWindow = StickerSettingPopupWindow(
            context,
            object : StickerSettingPopupWindow.OnStickerSettingListener {
                override fun onDeleteClicked() {
                    mStickerListener?.onDeleteClicked()
                }
            })
    }

    fun enablePopMenu(enable: Boolean) {
        this.enablePopupWindow = enable
    }

    fun showPopMenu() {
        if (!enablePopupWindow) {
            return
        }
        // Anchors the popup to the sticker's mapped bounding box.
        stickerSettingPopupWindow?.show(
            this,
            mViewMatrixRect
        )
    }

    fun dismissPopMenu() {
        stickerSettingPopupWindow?.dismiss()
    }

    private var mResumeGifOnAttach = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mResumeGifOnAttach) {
            mResumeGifOnAttach = false
            startGifPlaying()
        }
    }

    /**
     * Remembers whether the GIF was playing, so onAttachedToWindow can resume exactly that state
     * after the pause below.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissPopMenu()
        mResumeGifOnAttach = isGifRunning()
        pauseGifPlaying()
    }

    /**
     * Translation centers the bitmap on (mCenterX, mCenterY), and scale and rotation then pivot on
     * that point. For example, a 200x100 bitmap centered at (540, 960) with scale 2 spans 400x200
     * around that same center.
     */
    private fun updateViewMatrix() {
        mViewMatrix.reset()
        mViewMatrix.postTranslate(mCenterX - mViewRect.centerX(), mCenterY - mViewRect.centerY())
        mViewMatrix.postScale(mScale, mScale, mCenterX, mCenterY)
        mViewMatrix.postRotate(mDegree, mCenterX, mCenterY)
        matrixViewRectAndPoint()
        invalidate()
    }


    class GifFrameLoader(mGifPath: String, context: Context) {
        interface FrameCallback {
            fun onFrameReady()
        }

        /**
         * Lazy creation means Glide's bitmap pool is first reached during init, which creates the
         * decoder to read the file.
         */
        private val mGifDecoder: StandardGifDecoder by lazy {
            StandardGifDecoder(
                GifBitmapProvider(Glide.get(context).bitmapPool)
            )
        }
        private val mGifHandler: Handler by lazy {
            Handler(Looper.getMainLooper())
        }
        private var mIsRunning = false
        private var mFrameCallback: FrameCallback? = null
        private var mSpeed = 1.0f
        private var mFirstFrame: Bitmap? = null
        private var mCurrentFrame: Bitmap? = null
        private var mNextFrame: Bitmap? = null

        /**
         * A decode status other than OK or an IOException leaves mFirstFrame null, and the view
         * then has no bitmap to draw. advance moves the decoder to frame 0 before getNextFrame
         * renders it.
         */
        init {
            try {
                FileInputStream(File(mGifPath)).use { input ->
                    if (mGifDecoder.read(
                            input,
                            0
                        ) == GifDecoder.STATUS_OK
                    ) {
                        mGifDecoder.advance()
                        mFirstFrame = mGifDecoder.getNextFrame()
                    }
                }
            } catch (e: IOException) {
                mFirstFrame = null
            }
        }

        fun setFrameCallback(callback: FrameCallback) {
            mFrameCallback = callback
        }

        fun setSpeed(speed: Float) {
            mSpeed = speed
        }

        fun getSpeed(): Float {
            return mSpeed
        }

        /**
         * Returns early if already running, so repeated calls cannot start two frame chains.
         */
        fun start() {
            if (mIsRunning) {
                return
            }
            mIsRunning = true
            loadNextFrame()
        }

        /**
         * Removing every pending message breaks the loadNextFrame → onFrameAvailable chain even
         * when a frame is already scheduled.
         */
        fun stop() {
            mIsRunning = false
            mGifHandler.removeCallbacksAndMessages(null)
        }

        fun isRunning(): Boolean {
            return mIsRunning
        }

        fun setNextStartFromFirstFrame() {
            mGifDecoder.resetFrameIndex()
        }

        fun getFirstFrame(): Bitmap? {
            return mFirstFrame
        }

        fun getCurrentFrame(): Bitmap? {
            return mCurrentFrame ?: getFirstFrame()
        }

        private fun loadNextFrame() {
            if (!mIsRunning) {
                return
            }
            // The delay is read before advance, so it belongs to the frame currently shown;
            // dividing by mSpeed scales it. The next frame is decoded now on the calling thread,
            // ahead of its display time.
            val next = SystemClock.uptimeMillis() + (mGifDecoder.nextDelay / mSpeed).toLong()
            mGifDecoder.advance()
            mNextFrame = mGifDecoder.getNextFrame()

            // Posted on the main looper so the callback and invalidate() run on the UI thread.
            // stop() removes this runnable if it has not fired yet.
            mGifHandler.postAtTime({
                onFrameAvailable(mNextFrame)
            }, next)
        }

        /**
         * Each running step reschedules itself, and a null frame is skipped without stopping
         * playback.
         */
        private fun onFrameAvailable(frame: Bitmap?) {
            if (!mIsRunning) {
                return
            }
            if (frame != null) {
                mCurrentFrame = frame
                if (mFrameCallback != null) {
                    mFrameCallback!!.onFrameReady()
                }
            }
            loadNextFrame()
        }
    }
}
