package com.peldetra.cpp.base.data.model.user

/**
 * 查询他人个人中心信息
 */
data class UserQueryOtherAccountReqBean(
    val cid: String? = null
)
