/*
 * Maps string keys to QiniuVideoScene entries beside one suggestion string; both are nullable.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuDetectVideoResult(
    val scenes: Map<String, QiniuVideoScene>? = null,
    val suggestion: String? = null
)
