/*
 * Holds one cut's offset, suggestion and detail list; every field may be null.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuCut(
    val details: List<QiniuDetectDetail>? = null,
    val offset: Int? = null,
    val suggestion: String? = null
)
