/*
 * Lets the user choose a span of a local video, preview it in a loop and cut it. Thumbnails are
 * decoded on the IO dispatcher and shown in a horizontal list. The list's scroll offset and the
 * two handles of thumbView are turned into startMs and endMs through pxPerMs. play() loops that
 * span in cropTextureView with a moving bar. trim() cuts the span with FFmpeg, passes the result
 * to FFmpegCmdUtil.corpSquare and, when both succeed, routes to the local detection screen with
 * the squared file.
 */
package com.peldetra.cpp.camera

import android.animation.ObjectAnimator
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityVideoTrimBinding
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.utils.FFmpegCmdUtil
import com.peldetra.cpp.utils.PathUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.ffmpegsdk.FFmpegSDK
import com.peldetra.share.ext.RecyclerViewExt.linear
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One thumbnail per second of video; the selection spans 1 s to 15 s, like the camera's limits.
 */
@AndroidEntryPoint
class VideoTrimActivity : Hilt_VideoTrimActivity<ActivityVideoTrimBinding>() {

    /**
     * Both limits are in milliseconds; MIN_DURATION also sets the shortest wait of each loop round
     * in play().
     */
    private val MAX_DURATION = 15_000L
    private val MIN_DURATION = 1_000L

    private var path: String? = null
    private var fromPath: String? = null

    private var durationMs = 0L
    private var startMs = 0L
    private var endMs = 0L
    /**
     * Pixels per millisecond, with one thumbnail width covering one second. A 60 px thumbnail
     * gives 0.06, so 15 s spans 900 px.
     */
    private var pxPerMs = 0f

    private var isPlaying = false
    private var playJob: Job? = null
    private var seekBarAnimator: ObjectAnimator? = null

    private val thumbs = ArrayList<ThumbBean>()

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onInflateLayout() = ActivityVideoTrimBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        path = RouterHelper.getBundle(intent)?.getString("path")
        fromPath = RouterHelper.getBundle(intent)?.getString("fromPath")

        binding.titleBar.setLeftClickListener { finish() }
        pxPerMs = resources.getDimension(R.dimen.activity_video_trim_thumb_width) / 1000f

        binding.recyclerView.linear(RecyclerView.HORIZONTAL).adapter = ThumbAdapter(thumbs)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The span is recomputed only once scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateSelection()
                }
            }
        })
        binding.thumbView.setOnScrollBorderListener(object : ThumbnailView.OnScrollBorderListener {
            override fun OnScrollBorder(start: Float, end: Float) {
                showBorder(start, end)
            }

            override fun onScrollStateChange() {
                updateSelection()
            }
        })

        // The router bundle must carry "path"; without it the !! throws here.
        binding.cropTextureView.setVideoPath(path!!)
        binding.ivPlayPause.setOnClickListenerV2 {
            ReportHelper.bg_page_videoedit__play(this)
            if (isPlaying) pause() else play()
        }
        binding.btnNextStep.setOnClickListenerV2 {
            ReportHelper.bg_page_videoedit__next(this)
            trim()
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val mmr = MediaMetadataRetriever()
            val list = ArrayList<ThumbBean>()
            try {
                mmr.setDataSource(path)
                durationMs = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                // One frame per started second: 12,300 ms gives (12300 + 999) / 1000 = 13 frames,
                // at 0 s through 12 s. getFrameAtTime takes microseconds, hence 1000 * 1000 * i.
                // Frames that come back null are skipped, and missing duration metadata yields no
                // frames at all.
                for (i in 0 until ((durationMs + 999) / 1000).toInt()) {
                    val bitmap = mmr.getFrameAtTime(1000L * 1000 * i, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: continue
                    list.add(ThumbBean(bitmap, 1000f * 1000 * i))
                }
            } finally {
                // Released in finally, so the retriever is freed even when setDataSource or a
                // frame decode throws.
                mmr.release()
            }
            withContext(Dispatchers.Main) {
                thumbs.addAll(list)
                binding.recyclerView.adapter?.notifyDataSetChanged()
                thumbs.firstOrNull()?.let { binding.ivCover.setImageBitmap(it.bitmap) }
                // Posted so that thumbView has been laid out and its width is known before the
                // range and width are set.
                binding.thumbView.post {
                    // With pxPerMs at 0.06, setRange gets 60 and 900 px. setWidth gets the clip's
                    // length in pixels, capped at the view width, so a 5 s clip gives 300 px.
                    binding.thumbView.setRange((MIN_DURATION * pxPerMs).toInt(), (MAX_DURATION * pxPerMs).toInt())
                    binding.thumbView.setWidth(Math.min(durationMs * pxPerMs, binding.thumbView.width.toFloat()).toInt())
                    updateSelection()
                }
            }
        }
    }

    private fun updateSelection() {
        val offset = binding.recyclerView.computeHorizontalScrollOffset()
        // The scroll offset plus each handle position maps back to milliseconds. For example, an
        // offset of 120 px, handles at 30 and 630 px and pxPerMs of 0.06 give startMs 2500 and
        // endMs 12500.
        startMs = ((offset + binding.thumbView.getLeftInterval()) / pxPerMs).toLong()
        endMs = ((offset + binding.thumbView.getRightInterval()) / pxPerMs).toLong()
        showBorder(binding.thumbView.getLeftInterval(), binding.thumbView.getRightInterval())
        // Restarting the loop while playing makes it pick up the new span at once.
        if (isPlaying) play()
    }

    private fun showBorder(start: Float, end: Float) {
        binding.ivThumbStart.translationX = start
        // The end handle is shifted left by its own width, so its right edge lands on end.
        binding.ivThumbEnd.translationX = end - binding.ivThumbEnd.width
        binding.scrollThumbView.setLeftRight(start, start, end, binding.thumbView.getTotalWidth() - end)
    }

    private fun play() {
        isPlaying = true
        binding.flCover.visibility = View.GONE
        binding.ivPlayPause.isSelected = true
        // Cancelling the old job and bar animation keeps a single loop running when play() is
        // entered again from updateSelection().
        playJob?.cancel()
        seekBarAnimator?.cancel()
        // The selection plays in a loop: each round seeks back to its start.
        playJob = lifecycleScope.launch {
            while (true) {
                binding.cropTextureView.seekTo(startMs.toInt())
                binding.cropTextureView.start()
                seekBarAnimator = ObjectAnimator.ofFloat(
                    binding.selectSeekMiddleBar, View.TRANSLATION_X,
                    binding.thumbView.getLeftInterval(), binding.thumbView.getRightInterval()
                ).apply {
                    duration = endMs - startMs
                    interpolator = LinearInterpolator()
                    start()
                }
                // The bar animates over endMs - startMs, but each wait lasts at least
                // MIN_DURATION, so a zero-length span still pauses between rounds. A 2500 to 12500
                // span animates and waits 10 s per round.
                delay((endMs - startMs).coerceAtLeast(MIN_DURATION))
            }
        }
    }

    private fun pause() {
        isPlaying = false
        binding.ivPlayPause.isSelected = false
        playJob?.cancel()
        seekBarAnimator?.cancel()
        binding.cropTextureView.pause()
    }

    private fun trim() {
        // The preview loop and player are stopped before the cut starts.
        pause()
        loadingDialog.show()
        val trimPath = "${PathUtil.getPetCachePath(this)}/trim.mp4"
        val squarePath = "${PathUtil.getPetCachePath(this)}/square.mp4"
        lifecycleScope.launch {
            val ret = withContext(Dispatchers.IO) {
                // Placing -ss before -i seeks the input, -t sets the length in seconds, and -y
                // overwrites the fixed-name files in the cache folder. A span from 2500 to 12500
                // ms becomes -ss 2.5 -t 10.0.
                FFmpegSDK.runCmd(
                    listOf(
                        "ffmpeg", "-ss", "${startMs / 1000f}", "-i", path!!,
                        "-t", "${(endMs - startMs) / 1000f}", "-y", trimPath
                    )
                ).let {
                    // corpSquare runs only when the cut returned 0, and its result becomes ret;
                    // any other exit code from the cut passes through unchanged.
                    if (it == 0) FFmpegCmdUtil.corpSquare(trimPath, squarePath) else it
                }
            }
            loadingDialog.dismiss()
            // On a nonzero result the dialog closes and the user stays on this screen.
            if (ret == 0) {
                RouterHelper.toLocalDetectionActivity(squarePath, fromPath)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The loop and the player stop whenever the activity leaves the foreground.
        pause()
    }

    override fun onDestroy() {
        seekBarAnimator?.cancel()
        binding.cropTextureView.stopPlayback()
        // The player is stopped first, then each thumbnail's pixels are freed before
        // super.onDestroy(). The bitmaps can't be drawn after this.
        for (thumb in thumbs) {
            thumb.bitmap.recycle()
        }
        super.onDestroy()
    }
}
