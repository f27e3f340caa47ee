/*
 * Drives a MediaPlayer that draws into this view's SurfaceTexture. A player is created only when
 * both a path and a surface exist. Both setVideoPath and onSurfaceTextureAvailable call openVideo,
 * and whichever comes second succeeds. Until the asynchronous prepare finishes, the prepared flag
 * makes queries return 0 or false and turns start() into a pending request that the prepare
 * callback carries out. Losing the surface releases both the player and the surface.
 */
package com.peldetra.cpp.camera

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import kotlin.math.max

/**
 * Plays a video on a TextureView, scaled to fill the view and cropped around the centre.
 */
class TextureVideoView : TextureView, TextureView.SurfaceTextureListener {

    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var path: String? = null
    /**
     * True only from the prepare callback until the next release(). The playback calls and queries
     * below check it before touching the player.
     */
    private var prepared = false
    /**
     * Set by start() before prepare finishes and cleared by pause() and stopPlayback(), so a pause
     * issued while the player is still preparing cancels the pending start.
     */
    private var startWhenPrepared = false
    private var preparedListener: MediaPlayer.OnPreparedListener? = null
    private var completionListener: MediaPlayer.OnCompletionListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        surfaceTextureListener = this
    }

    val duration: Int
        get() = if (prepared) mediaPlayer!!.duration else 0

    val currentPosition: Int
        get() = if (prepared) mediaPlayer!!.currentPosition else 0

    fun isPlaying(): Boolean = prepared && mediaPlayer!!.isPlaying

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener?) {
        preparedListener = listener
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        completionListener = listener
    }

    fun setVideoPath(path: String?) {
        this.path = path
        openVideo()
    }

    fun start() {
        if (prepared) mediaPlayer!!.start() else startWhenPrepared = true
    }

    fun pause() {
        startWhenPrepared = false
        if (prepared && mediaPlayer!!.isPlaying) mediaPlayer!!.pause()
    }

    fun seekTo(ms: Int) {
        if (prepared) mediaPlayer!!.seekTo(ms)
    }

    fun stopPlayback() {
        startWhenPrepared = false
        release()
    }

    private fun openVideo() {
        val path = path ?: return
        val surface = surface ?: return
        // Releasing any earlier player first means calling setVideoPath again replaces the video
        // rather than leaving two players.
        release()
        mediaPlayer = MediaPlayer().apply {
            setSurface(surface)
            setOnPreparedListener {
                prepared = true
                preparedListener?.onPrepared(it)
                if (startWhenPrepared) it.start()
            }
            setOnVideoSizeChangedListener { _, w, h -> updateTransform(w, h) }
            setOnCompletionListener { completionListener?.onCompletion(it) }
        }
        try {
            mediaPlayer!!.setDataSource(path)
            mediaPlayer!!.prepareAsync()
        } catch (e: Exception) {
            release()
        }
    }

    private fun release() {
        prepared = false
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun updateTransform(videoWidth: Int, videoHeight: Int) {
        // Nothing is transformed until both the video size and the view size are known;
        // onSurfaceTextureSizeChanged runs this again when the view resizes.
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) return
        val scale = max(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
        setTransform(Matrix().apply {
            // The texture is stretched to the view by default, so this matrix rescales it to the
            // larger fit ratio. For a 1080x1080 view and a 720x1280 video, scale is max(1.5, 0.84)
            // = 1.5, which gives x a factor of 1.0 and y about 1.78 around the centre; the top and
            // bottom overflow and are cut off.
            setScale(videoWidth * scale / width, videoHeight * scale / height, width / 2f, height / 2f)
        })
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(surfaceTexture)
        openVideo()
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        mediaPlayer?.let { updateTransform(it.videoWidth, it.videoHeight) }
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        release()
        surface?.release()
        surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself. With surface
        // null, openVideo returns early until a new texture becomes available.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
}
