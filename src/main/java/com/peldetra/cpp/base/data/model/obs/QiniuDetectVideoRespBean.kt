/*
 * Wraps a single nullable job string, which defaults to null when absent.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuDetectVideoRespBean(
    val job: String? = null
)
