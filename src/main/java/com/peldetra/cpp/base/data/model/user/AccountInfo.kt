/*
 * Holds an account's type and balance; both flags need an exact, case-sensitive type match, so a
 * null type makes both false.
 */
package com.peldetra.cpp.base.data.model.user

data class AccountInfo(
        val accountType: String? = null,
        val balance: Long = 0

) {
    val isFish: Boolean
        get() = this.accountType == "SMALL_FISH"
    val isSalmon: Boolean
        get() = this.accountType == "SALMON"
}
