/*
 * Shows a work either as a still image or, when its path ends in ".mp4" in any letter case, as a
 * muted looping video. The image is always loaded first, so it covers the video until playback is
 * prepared. stop halts playback only for video paths.
 */
package com.peldetra.cpp.utils

import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.peldetra.imageloader.ImageLoader
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.imageloader.ImageLoader.loadNoCache

object WorksUtil {

    fun isMP4(path: String?): Boolean {
        // A null path is false; "a.MP4" is true.
        return path != null && path.endsWith(".mp4", true)
    }

    fun String.isMp4(): Boolean {
        return this.endsWith(".mp4", true)
    }

    @JvmName("isMp4Of")
    fun isMp4(path: String?): Boolean = isMP4(path)

    fun load(
        imageView: ImageView,
        videoView: VideoView,
        path: String?,
        useCache: Boolean = true,
        autoPlay: Boolean = true
    ) {
        if (useCache) {
            imageView.load(path)
        } else {
            imageView.loadNoCache(path)
        }

        if (path != null && path.isMp4()) {
            // Once prepared, the player loops silently and hides the image. Until then both views
            // stay visible.
            videoView.setOnPreparedListener {
                it.isLooping = true
                it.setVolume(0f, 0f)
                imageView.visibility = View.INVISIBLE
            }
            videoView.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            videoView.setVideoPath(path)
            if (autoPlay) videoView.start()
        } else {
            videoView.visibility = View.INVISIBLE
            imageView.visibility = View.VISIBLE
        }
    }

    fun stop(
        imageView: ImageView,
        videoView: VideoView,
        path: String?,
        hideStatic: Boolean = true
    ) {
        if (path != null && path.isMp4()) {
            videoView.stopPlayback()
        }
    }

}
