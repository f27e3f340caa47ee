/*
 * Checks a user-picked image or MP4 for a pet before opening the sticker page. onCreate reads path
 * and fromPath from the routed bundle and asks the view model for a points/price state, whose
 * result picks the route. A success with a false flag waits 1.5 seconds and routes on; any other
 * success, or an error, starts initYolo. initYolo fills bitmaps on an IO coroutine and then calls
 * detect, which runs MLKitUtil.detectPet over them and either routes on or shows a retry dialog. A
 * scan animation runs between onResume and onPause, and onDestroy recycles the bitmaps once the
 * lifecycle scope's job completes.
 */
package com.peldetra.cpp.camera

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityLocalDetectionBinding
import com.peldetra.cpp.dialog.ColorHeaderDialogFragment
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.cpp.utils.WorksUtil
import com.peldetra.mlkit.MLKitUtil
import com.peldetra.utils.SizeUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LocalDetectionActivity : Hilt_LocalDetectionActivity<ActivityLocalDetectionBinding>() {

    private val localDetectionViewModel: LocalDetectionViewModel by viewModels()

    private var path: String? = null
    private var fromPath: String? = null

    private var needAiDetect = true

    /**
     * Filled once by initYolo and read by every detect call, so each retry checks the same frames.
     */
    private val bitmaps: MutableList<Bitmap> = ArrayList()

    override fun onInflateLayout() = ActivityLocalDetectionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        path = RouterHelper.getBundle(intent)?.getString("path")
        fromPath = RouterHelper.getBundle(intent)?.getString("fromPath")
        binding.titleBar.setLeftClickListener {
            finish()
        }

        localDetectionViewModel.cupFetchPointsPriceUiState.observe(this) { uiState ->
            uiState ?: return@observe
            when (uiState) {
                is LocalDetectionViewModel.CupFetchPointsPriceUiState.Success -> {
                    // A null flag counts as true, so detection is skipped only on an explicit
                    // false.
                    needAiDetect = uiState.aiRecognitionFlag ?: true
                    if (needAiDetect) {
                        initYolo()
                    } else {
                        // 不开启AI识别时，展示扫描动画1.5秒后直接进入贴纸页
                        lifecycleScope.launch {
                            delay(1500)
                            RouterHelper.toStickerActivity(path, fromPath)
                            finish()
                        }
                    }
                }

                is LocalDetectionViewModel.CupFetchPointsPriceUiState.Error -> {
                    initYolo()
                }
                else -> {}
            }
        }

        // The result arrives through the observer above, which decides between detection and the
        // delayed skip.
        localDetectionViewModel.cupFetchPointsPrice()
    }

    fun initYolo() {
        lifecycleScope.launch(Dispatchers.IO) {
            // path!! throws if the routed bundle had no "path" string.
            if (WorksUtil.isMp4(path!!)) {
                val mmr = MediaMetadataRetriever()
                try {
                    mmr.setDataSource(path)
                    // Duration is in milliseconds and is cut to whole seconds: 3500 ms gives 3,
                    // and the inclusive range takes frames at 0, 1, 2 and 3 s.
                    val videoLength = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt() / 1000
                    for (i in 0 .. videoLength) {
                        // getFrameAtTime takes microseconds, so 1000 * 1000 * i is second i; a
                        // null frame throws here.
                        bitmaps.add(mmr.getFrameAtTime(1000 * 1000 * i.toLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)!!)
                    }
                } finally {
                    // Runs even when extraction throws, so the retriever is always released.
                    mmr.release()
                }
            } else {
                // An undecodable image leaves the list empty, and detect then reports no pet.
                BitmapFactory.decodeFile(path)?.let { bitmaps.add(it) }
            }

            detect()
        }
    }

    fun detect() {
        lifecycleScope.launch(Dispatchers.IO) {
            var success = false
            // Stops at the first frame with a pet; an empty list leaves success false.
            for (bitmap in bitmaps) {
                if (MLKitUtil.detectPet(bitmap)) {
                    success = true
                    break
                }
            }

            withContext(Dispatchers.Main) {
                ReportHelper.bg_page_contentaudit_video_photo(this@LocalDetectionActivity, success, WorksUtil.isMp4(path!!), isDetect = true)
                // The count starts at 0 and each retry adds 1, so failures at counts 0, 1 and 2
                // show the dialog; a fourth failure (count 3) goes on to the sticker page anyway.
                if (success.not() && detectErrorCount <= 2) {
                    val dialogFragment = ColorHeaderDialogFragment.newInstanceByDetect(this@LocalDetectionActivity)
                    dialogFragment.setActionBtnClickListener {
                        when (it) {
                            ColorHeaderDialogFragment.BtnType.ACTION_1 -> {
                                dialogFragment.dismiss()
                                // Incremented before re-running detect on the same bitmaps.
                                detectErrorCount += 1
                                detect()
                            }

                            ColorHeaderDialogFragment.BtnType.ACTION_2 -> {
                                dialogFragment.dismiss()
                                finish()
                            }

                            else -> {}
                        }
                    }

                    dialogFragment.show(supportFragmentManager, "ColorHeaderDialogFragment_newInstanceByDetect")
                } else {
                    // Reset so a later detection starts with a full set of retries.
                    detectErrorCount = 0
                    RouterHelper.toStickerActivity(path, fromPath)
                    finish()
                }
            }
        }
    }

    var detectErrorCount = 0

    private val anim by lazy {
        // Moves the scan image from 121 dp to -246 dp over 2 seconds, then back, without end.
        ObjectAnimator.ofFloat(binding.ivScan, View.TRANSLATION_Y, SizeUtil.dp2px(121), -SizeUtil.dp2px(246)).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Each start in onResume begins unflipped, whatever rotation the last cancel
                    // left.
                    binding.ivScan.rotationX = 0f
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {
                    // 每次往返时上下翻转扫描图
                    binding.ivScan.rotationX = if (binding.ivScan.rotationX == 0f) 180f else 0f
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the preview without playing it each time the screen returns.
        WorksUtil.load(binding.ivCover, binding.videoView, path, autoPlay = false)
        // The lazy animator is built on the first resume, after the binding exists.
        anim.start()
    }

    override fun onPause() {
        super.onPause()
        WorksUtil.stop(binding.ivCover, binding.videoView, path, hideStatic = false)
        // Cancelling stops the repeats; the next onResume restarts from the start values.
        anim.cancel()
    }

    override fun onDestroy() {
        // The bitmaps are recycled only once the cancelled coroutines that read them have finished.
        val job = lifecycleScope.coroutineContext[Job]
        lifecycleScope.cancel()
        job?.invokeOnCompletion {
            for (bitmap in bitmaps) {
                bitmap.recycle()
            }
        }
        super.onDestroy()
    }
}
