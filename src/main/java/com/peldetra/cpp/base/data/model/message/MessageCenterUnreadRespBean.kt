package com.peldetra.cpp.base.data.model.message

/**
 * 消息中心-未读消息数-返回
 */
data class MessageCenterUnreadRespBean(
    val unreadTotal: Long? = null,
)
