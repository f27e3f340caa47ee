/*
 * Holds a numeric code, entry id, message and detection result, all nullable.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuVideoResult(
    val code: Int? = null,
    val entry_id: String? = null,
    val message: String? = null,
    val result: QiniuDetectVideoResult? = null
)
