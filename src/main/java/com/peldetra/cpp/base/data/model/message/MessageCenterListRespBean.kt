package com.peldetra.cpp.base.data.model.message

/**
 * 消息中心-消息历史列表-返回
 */
data class MessageCenterListRespBean(
    val content: String? = null,
    val displayTime: String? = null,
    val forwardUrl: String? = null,
    val msgId: Long? = null,
    val sendTime: String? = null,
    val title: String? = null,
    val workUrl: String? = null
)
