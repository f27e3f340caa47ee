/*
 * Pairs an optional list of QiniuDetectDetail entries with an optional suggestion string.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuImaggeScene(
    val details: List<QiniuDetectDetail>? = null,
    val suggestion: String? = null
)
