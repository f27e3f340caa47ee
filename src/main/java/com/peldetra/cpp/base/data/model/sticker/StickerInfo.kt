/*
 * Sticker model whose mutable download progress starts at -1 and whose cached file name comes from
 * the material URL.
 */
package com.peldetra.cpp.base.data.model.sticker

import android.webkit.MimeTypeMap
import com.peldetra.utils.EncryptUtil

data class StickerInfo(
    val coverUrl: String? = null,
    val materialUrl: String? = null,
    val stickerId: Long? = null,
    val isLocal: Boolean = false,
    var downloadProgress: Int = -1,
    var categoryId: Int? = null,
    var categoryName: String? = null,
) {
    /**
     * Case-insensitive suffix check, so ".GIF" also counts; false when materialUrl is null.
     */
    val isGif: Boolean
        get() = materialUrl?.endsWith(".gif", true) ?: false

    fun hashName(): String {
        // MD5 of the URL, with null hashed as an empty string, plus the URL's extension, e.g.
        // a.gif gives <md5>.gif.
        return "${EncryptUtil.md5(materialUrl ?: "")}.${
            MimeTypeMap.getFileExtensionFromUrl(
                materialUrl
            )
        }"
    }
}
