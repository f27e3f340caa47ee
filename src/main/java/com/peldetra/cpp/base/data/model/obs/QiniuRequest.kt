/*
 * Pairs a QiniuData payload with QiniuParams; either may be left null.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuRequest(
    val data: QiniuData? = null,
    val params: QiniuParams? = null
)
