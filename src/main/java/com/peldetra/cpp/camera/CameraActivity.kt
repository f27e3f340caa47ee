/*
 * Runs a CameraX screen that takes square-cropped photos or short videos and hands the resulting
 * file to the next page chosen by the router. onCreate wires the buttons and posts setupCamera,
 * which fetches the camera provider and calls bindCamera; bindCamera recreates the preview, photo
 * and video use cases and rebinds them whenever the lens changes. A photo goes through
 * takePicture, and a video goes through startRecording, whose event callback drives the timer UI
 * and auto-stop. Both paths end in toNextPage. enableClick locks the controls while a capture is
 * in flight, and the capture callbacks unlock them.
 */
package com.peldetra.cpp.camera

import android.Manifest
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.media.SoundPool
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.common.util.concurrent.ListenableFuture
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityCameraBinding
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.dialog.PermissionDialogFragment
import com.peldetra.cpp.utils.DateUtil
import com.peldetra.cpp.utils.FFmpegCmdUtil
import com.peldetra.cpp.utils.PathUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.cpp.utils.WorksUtil
import com.peldetra.datastore.DataStoreUtil
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.FileUtil
import com.peldetra.utils.ext.dp2px
import com.peldetra.utils.ext.sp2px
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 *  相机功能
 *
 */
@AndroidEntryPoint
class CameraActivity : Hilt_CameraActivity<ActivityCameraBinding>(),
    CameraXConfig.Provider {

    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    private var recording: Recording? = null
    /**
     * Rebuilt on every bindCamera call, so it always belongs to the currently bound videoCapture.
     */
    private lateinit var recorder: Recorder;
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var dotAnimDrawable: AnimationDrawable? = null

    private lateinit var soundPool: SoundPool
    private var shutterSound = 0
    /**
     * Origin route read from the router bundle; it selects the login-only photo flow and is
     * forwarded to every next page.
     */
    var fromPath: String?=null
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }
    private val MAX_DURATION = 15_000L
    private val MIN_DURATION = 1_000L
    /**
     * Read synchronously once, when the activity is constructed, so a change to the setting
     * applies from the next time the screen opens.
     */
    private val hasShootSound = DataStoreUtil.getBooleanSync("SHOOTING_SOUND", true)
    /**
     * Distance the mode bar slides left in video mode: half the bold 16sp width of each of the two
     * mode labels, plus 24dp. For example, labels 60px and 80px wide with 24dp at 72px give 30 +
     * 40 + 72 = 142px.
     */
    private val tranX by lazy {
        val paint = Paint().apply {
                typeface = Typeface.DEFAULT_BOLD
                textSize = 16.sp2px()
            }
        paint.measureText(resources.getString(R.string.shoot_video)) / 2f +
                paint.measureText(resources.getString(R.string.shoot_photo)) / 2f + 24.dp2px()
    }

    override fun onInflateLayout() = ActivityCameraBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle leaves fromPath null, which the router helpers then treat as the
        // ordinary, non-login flow.
        val bundle = RouterHelper.getBundle(intent)
        bundle?.let {
            fromPath=bundle.getString("fromPath")
        }
        if (RouterHelper.isFromLogin(fromPath))
        {   //当从登录的下一步打开相机的时候，隐藏照片视频切换条，只有拍照
            binding.groupShoot.visibility=View.INVISIBLE
        }
        // Photo mode is the starting state, so the shoot button, colours and bar offset start in
        // their photo form.
        updateShootModeUI(false)
        binding.titleBar.setLeftClickListener {
            ReportHelper.bg_page_camera__back(this@CameraActivity,binding.tvShootVideo.isSelected)
            finish()
        }
        // The torch is toggled from the button's selected state, but the torchState observer in
        // bindCamera writes that state back, so the icon follows the real torch. Nothing happens
        // until the camera has reported a torch value.
        binding.titleBar.setRightClickListener {
            // A true result from the permission check cancels the click; the same guard protects
            // every camera action below.
            if (PermissionDialogFragment.checkPermissions(this, supportFragmentManager)) return@setRightClickListener
            if (camera?.cameraInfo?.hasFlashUnit() == true) {
                camera?.cameraInfo?.torchState?.value?.let {
                    camera?.cameraControl?.enableTorch(!binding.titleBar.rightIsSelected)
                    ReportHelper.bg_page_camera__flashlamp(this@CameraActivity,binding.tvShootVideo.isSelected,binding.titleBar.rightIsSelected)
                }
            }
        }
        binding.tvShootPhoto.setOnClickListenerV2 {
            updateShootModeUI(false)
        }
        binding.tvShootVideo.setOnClickListenerV2 {
            updateShootModeUI(true)
        }
        binding.ivAlbum.setOnClickListenerV2 {
            if (PermissionDialogFragment.checkPermissions(this, supportFragmentManager)) return@setOnClickListenerV2
            RouterHelper.toAlbumActivity(fromPath)
            ReportHelper.bg_page_camera__album(this,binding.tvShootVideo.isSelected)
        }
        // Flipping needs both a back and a front camera; otherwise the tap is ignored and the
        // selected state stays unchanged.
        binding.ivFlip.setOnClickListenerV2 {
            if (PermissionDialogFragment.checkPermissions(this, supportFragmentManager)) return@setOnClickListenerV2
            val provider = cameraProvider ?: return@setOnClickListenerV2
            if (provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) &&
                (provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA))
            ) {
                // The flip button's selected state is the single record of which lens is active;
                // setupCamera also writes it.
                binding.ivFlip.isSelected = !binding.ivFlip.isSelected
                val cameraSelector = if (binding.ivFlip.isSelected) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                bindCamera(cameraSelector)
                ReportHelper.bg_page_camera__mirror(this,binding.tvShootVideo.isSelected,binding.ivFlip.isSelected)
            }
        }
        binding.shootBtn.setOnClickListenerV2 {
            if (PermissionDialogFragment.checkPermissions(this, supportFragmentManager)) return@setOnClickListenerV2
            // In photo mode a tap takes a picture; in video mode the same button alternates
            // between start and stop depending on whether it is already recording.
            if (binding.shootBtn.isShoot() && binding.tvShootPhoto.isSelected) {
                takePicture()
                ReportHelper.bg_page_photohooting__button_shooting(this)
            } else if (binding.tvShootVideo.isSelected) {
                if (binding.shootBtn.isRecording()) {
                    stopRecording()
                    ReportHelper.bg_page_videoshooting__button_shooting(this,false)
                } else {
                    startRecording()
                    ReportHelper.bg_page_videoshooting__button_shooting(this,true)
                }
            }
        }
        // Posting delays setup until the preview view is laid out, so its surface provider exists
        // when the preview is bound.
        binding.previewView.post {
            setupCamera()
        }
        // The 200 ms delay lets the screen appear before the permission dialog may be shown over
        // it.
        lifecycleScope.launch {
            delay(200)
            PermissionDialogFragment.checkPermissions(this@CameraActivity, supportFragmentManager)
        }
        // The time dot's drawable must be an AnimationDrawable, or this cast throws.
        dotAnimDrawable = binding.ivTimeDot.drawable as AnimationDrawable
    }

    private fun toNextPage(path: String) {

        // Videos go to trimming untouched; anything else is treated as an image and cropped to a
        // square first.
        if (WorksUtil.isMp4(path)) {
            RouterHelper.toVideoTrimActivity(path, fromPath)
        } else {
            //剪切
            loadingDialog.show()
            // Every crop writes to the same cache file name, differing only by extension, so each
            // photo overwrites the previous square output.
            val output = "${PathUtil.getPetCachePath(this)}/square.${FileUtil.getFileExtName(path)}"
            // FFmpeg runs off the main thread, and the dialog and navigation switch back to Main
            // because they touch views and start activities.
            lifecycleScope.launch(Dispatchers.IO){
                FFmpegCmdUtil.corpSquare(path,output)
                withContext(Dispatchers.Main){
                    loadingDialog.dismiss()
                    // In the login flow the cropped image goes to head-image clipping and this
                    // screen closes; otherwise the camera stays in the back stack under local
                    // detection.
                    if (RouterHelper.isFromLogin(fromPath))
                    {
                        RouterHelper.toLoginClipHeadImageActivity(output)
                        finish()
                    }
                    else{
                        RouterHelper.toLocalDetectionActivity(output,fromPath)
                    }
                }
            }
        }
    }

    //播放取景器拍照的快门声音
    private fun playShootSound() {
        // Plays the loaded shutter sample at full volume on both channels, once, at normal rate.
        if (hasShootSound) {
            soundPool.play(shutterSound, 1f, 1f, 0, 0, 1f)
        }
    }

    private fun takePicture() {
        // Controls stay locked until either callback below runs, so a second capture cannot start
        // while one is being saved.
        enableClick(false)
        val path = PathUtil.getImageFilePath(this)
        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(File(path))
            .build()
        playShootSound()
        // The callbacks run on the main executor, so they can update views and navigate directly.
        imageCapture?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    System.out.println("takePicture:onImageSaved:${output.savedUri}")
                    enableClick(true)

                    // Uses the path chosen before the capture rather than the saved URI, because
                    // the output options point at that file.
                    toNextPage(path)
                }

                override fun onError(exc: ImageCaptureException) {
                    System.out.println("takePicture:onError:${exc.imageCaptureError} ${exc.message}")
                    enableClick(true)
                }
            }
        )
    }

    /**
     * Toggles every interactive control together, including the torch button in the title bar.
     */
    private fun enableClick(enable: Boolean) {
        binding.shootBtn.isEnabled = enable
        binding.ivFlip.isEnabled = enable
        binding.ivAlbum.isEnabled = enable
        binding.titleBar.rightIsEnabled = enable
        binding.tvShootPhoto.isEnabled = enable
        binding.tvShootVideo.isEnabled = enable
    }

    /**
     * Controls are locked first, and the Start event later re-enables only the shoot button so
     * recording can be stopped.
     */
    private fun startRecording() {
        enableClick(false)
        val path = PathUtil.getVideoFilePath(this)
        val outputOptions = FileOutputOptions.Builder(File(path))
            .build()
        // Recording always requests audio, so the RECORD_AUDIO permission is checked before
        // preparing it.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Each recording event arrives on the main thread: Status updates progress, Start switches
        // the UI into recording, and Finalize restores it.
        recording = videoCapture?.output
            ?.prepareRecording(this, outputOptions)
            ?.withAudioEnabled()
            ?.start(ContextCompat.getMainExecutor(this)) {
                if (it is VideoRecordEvent.Status) {
                    // Nanoseconds become milliseconds, so 3,500,000,000 ns gives 3500 ms and the
                    // label shows the duration from msToCeilMMSS.
                    val progress = it.recordingStats.recordedDurationNanos / 1_000_000
                    binding.shootBtn.setProgress(progress.toFloat())
                    // The label is capped at MAX_DURATION, so a status arriving slightly past 15 s
                    // still shows the limit.
                    binding.tvTime.text = DateUtil.msToCeilMMSS(progress.coerceAtMost(MAX_DURATION))
                    // Auto-stop at 15 s. Further status events may still arrive until Finalize,
                    // and each one calls stop again.
                    if (progress >= MAX_DURATION) {
                        stopRecording()
                    }
                } else if (it is VideoRecordEvent.Start) {
                    // Resets the button to a 0 to 15000 ms progress ring and starts the blinking
                    // dot from its first frame.
                    binding.shootBtn.setRecording(0f, MAX_DURATION.toFloat())
                    binding.shootBtn.isEnabled = true
                    binding.tvTime.text = "00:00"
                    binding.tvTime.visibility = View.VISIBLE
                    binding.ivTimeDot.visibility = View.VISIBLE
                    dotAnimDrawable?.selectDrawable(0)
                    dotAnimDrawable?.start()
                    hideAllRecordLayout()
                } else if (it is VideoRecordEvent.Finalize) {
                    // Finalize restores the idle UI and unlocks the controls whether or not the
                    // recording failed.
                    binding.shootBtn.setRecord()
                    binding.tvTime.visibility = View.INVISIBLE
                    binding.tvTime.text = "00:00"
                    binding.ivTimeDot.visibility = View.INVISIBLE
                    dotAnimDrawable?.stop()
                    dotAnimDrawable?.selectDrawable(0)
                    showAllRecordLayout()
                    enableClick(true)
                    if (!it.hasError()) {
                        // Length is judged by the last progress the button received; a clip
                        // stopped at 800 ms shows the too-short tip and is not passed on.
                        if (binding.shootBtn.getProgress() < MIN_DURATION) {
                            Toast.makeText(this, R.string.video_short_tip, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            toNextPage(path)
                        }
                    }
                }
            }
    }

    private fun stopRecording() {
        recording?.stop()
    }

    /**
     * Hides the chrome while recording; runOnUiThread keeps it safe if called off the main thread.
     */
    private fun hideAllRecordLayout() {
        runOnUiThread {
            binding.titleBar.visibility = View.INVISIBLE
            binding.shootBar.visibility = View.INVISIBLE
            binding.vDot.visibility = View.INVISIBLE
        }
    }

    private fun showAllRecordLayout() {
        runOnUiThread {
            binding.titleBar.visibility = View.VISIBLE
            binding.shootBar.visibility = View.VISIBLE
            binding.vDot.visibility = View.VISIBLE
        }
    }

    private fun setupCamera() {
        // One stream is enough because only the shutter sample is ever played; the load is
        // asynchronous and returns a sample id.
        soundPool = SoundPool.Builder().setMaxStreams(1).build()
        shutterSound = soundPool.load(this, com.peldetra.cpp.R.raw.sound_shooting, 0)
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so get() returns without blocking and the views
        // can be updated here.
        cameraProviderFuture?.addListener({
            cameraProvider = cameraProviderFuture?.get()
            // Prefers the back lens and falls back to front; with neither, a null selector makes
            // bindCamera do nothing.
            val cameraSelector = if (cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true) {
                binding.ivFlip.isSelected = false
                CameraSelector.DEFAULT_BACK_CAMERA
            } else if (cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true) {
                binding.ivFlip.isSelected = true
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else
                null
            bindCamera(cameraSelector)
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Use cases are built fresh each time because a lens switch unbinds all of them first.
     */
    private fun bindCamera(cameraSelector: CameraSelector? = null) {
        if (cameraSelector == null) return
        preview = Preview.Builder().build()
        preview?.setSurfaceProvider(binding.previewView.surfaceProvider)

        imageCapture = ImageCapture.Builder()
            .build()

        recorder = Recorder.Builder().build()
        videoCapture = VideoCapture.withOutput(recorder)

        // Unbinding before binding is needed because the same use cases cannot be bound twice, and
        // the previous lens must be released.
        cameraProvider?.unbindAll()

                        // Observers of the old camera are removed before it is replaced, so
                        // repeated flips do not stack observers on this lifecycle.
                        camera?.cameraInfo?.cameraState?.removeObservers(this)
                        camera?.cameraInfo?.torchState?.removeObservers(this)

        // Binding to the activity lifecycle lets CameraX open and close the camera with the
        // screen.
        camera = cameraProvider?.bindToLifecycle(
            this, cameraSelector, videoCapture, imageCapture, preview
        )

        camera?.cameraInfo?.cameraState?.observe(this) {

            System.out.println("cameraState = ${it.type} ${it.error}")
        }

        // Keeps the torch icon in sync with the torch's actual state, including when the camera
        // turns it off by itself.
        camera?.cameraInfo?.torchState?.observe(this) {

            binding.titleBar.rightIsSelected = (it == TorchState.ON)
        }
    }

    /**
     * Supplies the process-wide CameraX configuration: the Camera2 defaults, limited to cameras
     * matching the default back selector, logging errors only.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setAvailableCamerasLimiter(CameraSelector.DEFAULT_BACK_CAMERA)
            .setMinimumLoggingLevel(Log.ERROR)
            .build()
    }

    /**
     * Sets header and footer colours, the button form and the label selection for the mode, then
     * animates the mode bar to -tranX for video or back to 0 for photo.
     */
    private fun updateShootModeUI(isRecord: Boolean) {
        if (isRecord) {
            binding.flHeader.setBackgroundResource(R.color.c_5b78ff)
            binding.clFloor.setBackgroundResource(R.color.c_ffb0e2)
            binding.shootBtn.setRecord()
            binding.tvShootPhoto.isSelected = false
            binding.tvShootVideo.isSelected = true
            ObjectAnimator.ofFloat(binding.shootBar, View.TRANSLATION_X, -tranX).start()
        } else {
            binding.flHeader.setBackgroundResource(R.color.c_00c97b)
            binding.clFloor.setBackgroundResource(R.color.c_ffda52)
            binding.shootBtn.setShoot()
            binding.tvShootPhoto.isSelected = true
            binding.tvShootVideo.isSelected = false
            ObjectAnimator.ofFloat(binding.shootBar, View.TRANSLATION_X, 0f).start()
        }
    }

    override fun onDestroy() {
        dotAnimDrawable?.stop()
        // soundPool is only assigned inside setupCamera, which is posted, so the activity can be
        // destroyed before it exists.
        if (::soundPool.isInitialized) soundPool.release()
        super.onDestroy()
    }

    /**
     * The transition is set after super.finish so this screen leaves with the push-down animation
     * and no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_push_down_out_no_alpha)
    }
}
