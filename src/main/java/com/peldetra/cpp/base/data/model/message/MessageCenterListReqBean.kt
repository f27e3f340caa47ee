package com.peldetra.cpp.base.data.model.message

/**
 * 消息中心-消息历史列表-请求
 */
data class MessageCenterListReqBean(
    val appVersion: String? = null,
    val pageNo: Int? = null,
    val pageSize: Int? = null,
)
