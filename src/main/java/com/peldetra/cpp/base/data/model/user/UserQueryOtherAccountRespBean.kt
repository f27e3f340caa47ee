/*
 * Holds three nullable response fields, each null when not supplied.
 */
package com.peldetra.cpp.base.data.model.user

data class UserQueryOtherAccountRespBean(
    val cid: String? = null,
    val petHeadImg: String? = null,
    val petNickName: String? = null,
)
