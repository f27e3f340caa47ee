/*
 * Only channel is non-null; fileKey has no default but accepts null.
 */
package com.peldetra.cpp.base.data.model.user

data class UserQiniuFileDeleteReqBean(
    val channel: String,
    val fileKey: String?,
    val workUrl: String? = null,
    val censorResult: CensorReq? = null,
)
