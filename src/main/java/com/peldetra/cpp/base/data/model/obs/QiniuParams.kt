/*
 * Optional cut settings, scene names and sync flag; each field defaults to null.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuParams(
    val cut_param: QiniuCutParam? = null,
    val scenes: List<String>? = null,
    val sync: Boolean? = null
)
