package com.peldetra.utils

import java.security.MessageDigest

/**
 * 加密工具类
 */
object EncryptUtil {

    /**
     * Lowercase hex of the UTF-8 bytes' MD5, 32 characters.
     */
    fun md5(s: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
