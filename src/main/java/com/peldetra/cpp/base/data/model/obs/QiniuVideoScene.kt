/*
 * Groups a nullable list of QiniuCut with a nullable suggestion string.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuVideoScene(
    val cuts: List<QiniuCut>? = null,
    val suggestion: String? = null
)
