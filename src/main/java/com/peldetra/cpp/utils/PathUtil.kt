/*
 * Builds paths under a pet folder in FileUtil's cache path and under a stickers folder in the
 * app's files directory. dir() creates each folder again on every call.
 */
package com.peldetra.cpp.utils

import android.content.Context
import com.peldetra.utils.FileUtil
import java.io.File

/**
 * 文件路径
 */
object PathUtil {

    fun getPetCachePath(context: Context): String {
        return dir(FileUtil.getCachePath(context), "pet")
    }

    fun getImageFilePath(context: Context): String {
        // Names come from the current millisecond, so two calls within the same millisecond return
        // the same path.
        return dir(getPetCachePath(context), "capture") + "/IMG_${System.currentTimeMillis()}.jpg"
    }

    fun getVideoFilePath(context: Context): String {
        return dir(getPetCachePath(context), "capture") + "/VID_${System.currentTimeMillis()}.mp4"
    }

    fun getStickersPath(context: Context): String {
        return dir(context.filesDir.path, "stickers")
    }

    fun getStickerFilePath(context: Context, name: String): String {
        // Only the stickers folder is created, not the file itself.
        return getStickersPath(context) + "/" + name
    }

    private fun dir(parent: String, name: String): String {
        val dir = File(parent, name)
        // The mkdirs result is not checked, so the path is returned even if the folder could not
        // be made.
        dir.mkdirs()
        return dir.path
    }
}
