/*
 * Holds one entry: a work's URL, description, tags and slogans, all nullable and defaulting to
 * null.
 */
package com.peldetra.cpp.base.data.model.user

data class UserAlbumRespBean(
        val desc: String? = null,
        val tags: List<String>? = null,
        val url: String? = null,
        val workNo: String? = null,
        val slogans: List<String>? = null
)
