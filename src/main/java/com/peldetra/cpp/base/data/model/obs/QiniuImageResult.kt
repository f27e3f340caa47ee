/*
 * Maps string keys to QiniuImaggeScene entries beside one overall suggestion; both are nullable.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuImageResult(
    val scenes: Map<String, QiniuImaggeScene>? = null,
    val suggestion: String? = null
)
