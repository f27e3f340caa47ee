package com.peldetra.cpp.base.data.model.user

/**
 * @description 发布作品请求模型
 */
data class UserWorkSubmitReqBean(
    val mediaUrl: String? = null,
    val desc: String? = null,
    val slogans: List<String>? = null,
    val tags: List<String>? = null,
    val stickerIds: List<Long>? = null,
    val fileKey: String? = null,
    val channel: String = "ipet-app-media"
)
