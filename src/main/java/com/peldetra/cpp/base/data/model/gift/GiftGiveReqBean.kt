/*
 * Immutable request data: giftIdList defaults to null, while pkNo and workNo must be passed,
 * though either may be null.
 */
package com.peldetra.cpp.base.data.model.gift

data class GiftGiveReqBean(
    val giftIdList: List<Long>? = null,
    val pkNo: String?,
    val workNo: String?,
)
