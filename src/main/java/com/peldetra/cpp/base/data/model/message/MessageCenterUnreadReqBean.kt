package com.peldetra.cpp.base.data.model.message

/**
 * 消息中心-未读消息数-请求
 */
data class MessageCenterUnreadReqBean(
    val appVersion: String? = null,
)
