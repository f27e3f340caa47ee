/*
 * Builds ffmpeg argument lists and passes each one to FFmpegSDK.runCmd, returning its result code.
 * The -y flag lets every command overwrite an existing dst.
 */
package com.peldetra.cpp.utils

import com.peldetra.ffmpegsdk.FFmpegSDK

/**
 * FFmpeg 命令，阻塞执行，需在 IO 线程调用；返回 0 为成功
 */
object FFmpegCmdUtil {

    /**
     * 居中裁剪为正方形
     */
    fun corpSquare(src: String, dst: String): Int {
        // Crop width and height are both the shorter input side. Without x and y, ffmpeg's crop
        // centers the window.
        return FFmpegSDK.runCmd(listOf("ffmpeg", "-i", src, "-vf", "crop='min(iw,ih)':'min(iw,ih)'", "-y", dst))
    }

    /**
     * 等比缩放到 width x height 以内
     */
    fun scaleVideo(src: String, dst: String, width: Int, height: Int): Int {
        // decrease fits the video inside width x height while keeping its aspect ratio, and
        // force_divisible_by=2 makes both sides even. Audio is copied without re-encoding.
        return FFmpegSDK.runCmd(
            listOf(
                "ffmpeg", "-i", src,
                "-vf", "scale=w=$width:h=$height:force_original_aspect_ratio=decrease:force_divisible_by=2",
                "-c:a", "copy", "-y", dst
            )
        )
    }

    /**
     * 右下角加水印，图片和视频都可用
     */
    fun addWatermark(src: String, watermark: String, dst: String): Int {
        // W-w-20:H-h-20 places the watermark's bottom-right corner 20 pixels in from the main
        // input's bottom-right.
        return FFmpegSDK.runCmd(
            listOf("ffmpeg", "-i", src, "-i", watermark, "-filter_complex", "overlay=W-w-20:H-h-20", "-y", dst)
        )
    }
}
