/*
 * Holds account data: account number, nickname, head image, uid, pet details, an account list and
 * a submit-work flag, all nullable.
 */
package com.peldetra.cpp.base.data.model.user

data class UserQueryAccountRespBean(
    val accountList: List<AccountInfo>? = null,
    val accountNo: String? = null,
    val canSubmitWork: Boolean? = null,
    val headImg: String? = null,
    val nickName: String? = null,
    val petHeadImg: String? = null,
    val petId: Long? = null,
    val petNickName: String? = null,
    val uid: Long? = null,
    val petType: Int? = null
)
