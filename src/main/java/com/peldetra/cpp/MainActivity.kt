/*
 * Launch screen that shows the splash screen and then plays a bundled video. When the video ends,
 * it sends the user to the home, login-register or login screen and finishes itself. Before
 * routing, MainViewModel supplies the login and pet-info checks and registers the token refresh
 * and logout hooks. Playback starts in onResume and stops in onStop and onDestroy.
 */
package com.peldetra.cpp

import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityMainBinding
import com.peldetra.cpp.utils.DelayInitUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    private val mainViewModel: MainViewModel by viewModels()

    override fun onInflateLayout() = ActivityMainBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate, as the splash screen API requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding.videoView.setOnPreparedListener {
            // Returning true reports every info event as handled, not only the render-start one.
            it.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // The background is cleared only once the first frame renders, so until then
                    // the view's background covers the empty video surface.
                    binding.videoView.setBackgroundColor(Color.TRANSPARENT)
                }
                true
            }
        }
        binding.videoView.setOnCompletionListener {
            toHome()
        }
        // Plays the raw launch resource through an android.resource URI built from this package
        // name.
        binding.videoView.setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.launch}"))
    }

    private fun toHome() {
        mainViewModel.setAutoRefreshTokenAndLogout()
        // Logged in with pet info opens home; logged in without it opens login-register; not
        // logged in opens login.
        when (mainViewModel.isLoggedIn()) {
            true -> {
                DelayInitUtil.doInit(applicationContext)
                when (mainViewModel.hasPetInfo()) {
                    true -> {
                        RouterHelper.toHomeActivity()
                    }
                    else -> {
                        RouterHelper.toLoginRegisterActivity()
                    }
                }
            }
            else -> {
                RouterHelper.toLoginActivity()
            }
        }
        // Runs after every branch, so going back does not return to the launch video.
        finish()
    }

    override fun onStop() {
        super.onStop()
        binding.videoView.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.start()
    }

    override fun onDestroy() {
        // Listeners are cleared before stopping, so no callback keeps referring to this activity
        // after it is destroyed.
        binding.videoView.setOnPreparedListener(null)
        binding.videoView.setOnCompletionListener(null)
        binding.videoView.stopPlayback()
        super.onDestroy()
    }
}
