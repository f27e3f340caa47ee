/*
 * Gathers the id, vid, status, created_at and updated_at strings with a QiniuRequest and a
 * QiniuVideoResult; every property defaults to null.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuDetectVideoResultRespBean(
    val created_at: String? = null,
    val id: String? = null,
    val request: QiniuRequest? = null,
    val result: QiniuVideoResult? = null,
    val status: String? = null,
    val updated_at: String? = null,
    val vid: String? = null
)
