/*
 * Reads image dimensions and shrinks photos by a long-side/short-side rule around 1280 pixels. It
 * first decodes with a power-of-two sample size, then applies an exact scale, and saves as PNG or
 * as JPEG at quality 80 depending on the destination's extension.
 */
package com.peldetra.cpp.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import com.peldetra.utils.FileUtil
import kotlin.math.max
import kotlin.math.min

/**
 * 图片工具
 */
object BitmapUtil {

    private const val LIMIT = 1280

    fun getImageSize(path: String): Size {
        // Only the header is read, so no pixels are allocated. An unreadable file leaves both
        // dimensions at -1, which compressByIos treats as failure.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return Size(options.outWidth, options.outHeight)
    }

    /**
     * 按 iOS（微信）规则压缩：两边都不超过 1280 不缩放；长宽比不超过 2 时长边缩到 1280；
     * 长宽比超过 2 且两边都超过 1280 时短边缩到 1280；其余不缩放。返回压缩后的路径，失败返回原路径
     */
    fun compressByIos(src: String, dst: String): String {
        val size = getImageSize(src)
        val long = max(size.width, size.height)
        val short = min(size.width, size.height)
        if (short <= 0) return src
        val target = when {
            long <= LIMIT -> long
            long <= short * 2 -> LIMIT
            // Example: 6000x1500 has a side ratio of 4 and a short side of 1500, so target is
            // 6000*1280/1500 = 5120, which ends at 5120x1280.
            short > LIMIT -> long * LIMIT / short
            else -> long
        }
        var sample = 1
        // Doubles the sample while the sampled long side would stay at or above target. For
        // 4000x3000 with target 1280 it stops at 2 (about 2000x1500), and a scale of 0.64 then
        // gives 1280x960.
        while (long / (sample * 2) >= target) sample *= 2
        val bitmap = BitmapFactory.decodeFile(src, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return src
        val scale = target.toFloat() / max(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else {
            bitmap
        }
        val saved = if (dst.endsWith(".png", true)) {
            FileUtil.savePNG(scaled, dst)
        } else {
            FileUtil.saveJPEG(scaled, dst, 80)
        }
        return if (saved) dst else src
    }
}
