/*
 * Response data whose defaults let it be built from partial input: id falls back to -1, the
 * non-null flags to false, and the rest to null.
 */
package com.peldetra.cpp.base.data.model.login

import com.peldetra.cpp.base.data.model.common.PetInfo

data class LoginRespBean(
    val cid: String? = null,
    val id: Long = -1,
    var isVip: Boolean = false,
    val newMember: Boolean = false,
    val phoneNo: String? = null,
    val refreshToken: String? = null,
    var token: String? = null,
    val vipExpireAt: String? = null,
    var petInfo: PetInfo? = null,
    var needNewMemberGuide: Boolean? = null,
) {
    // Bean-style accessors alongside the isVip()/setVip() pair generated for the property
    fun getIsVip(): Boolean = isVip

    /**
     * This setter and getIsVip both work on the single isVip property, so a change made through
     * one accessor pair is seen through the other.
     */
    fun setIsVip(isVip: Boolean) {
        this.isVip = isVip
    }
}
