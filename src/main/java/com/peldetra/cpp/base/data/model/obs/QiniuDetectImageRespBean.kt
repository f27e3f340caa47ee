/*
 * Holds code, entry_id, message and a nested QiniuImageResult, all defaulting to null.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuDetectImageRespBean(
    val code: Int? = null,
    val entry_id: String? = null,
    val message: String? = null,
    val result: QiniuImageResult? = null
)
