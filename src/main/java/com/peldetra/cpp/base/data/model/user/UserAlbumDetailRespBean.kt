/*
 * Carries one work's details, including its URL, text, tags, slogans, sticker IDs and counters,
 * with every field nullable and defaulting to null.
 */
package com.peldetra.cpp.base.data.model.user

data class UserAlbumDetailRespBean(
        val desc: String? = null,
        val lossCount: Long? = null,
        val pkCount: Long? = null,
        val prizeCount: Long? = null,
        val score: Long? = null,
        val slogans: List<String>? = null,
        val stickerIds: List<Long>? = null,
        val tags: List<String>? = null,
        val url: String? = null,
        val winCount: Long? = null,
        val winRate: Double? = null,
        val workNo: String? = null
)
