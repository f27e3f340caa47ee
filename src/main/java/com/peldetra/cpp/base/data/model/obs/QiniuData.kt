/*
 * Wraps a single optional uri string that defaults to null.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuData(
    val uri: String? = null
)
