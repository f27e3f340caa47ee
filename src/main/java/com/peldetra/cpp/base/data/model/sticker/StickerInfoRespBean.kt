/*
 * Server response fields for one sticker, all nullable, including category ids and names, VIP flag
 * and sort order.
 */
package com.peldetra.cpp.base.data.model.sticker

data class StickerInfoRespBean(
    val categoryIds: List<Long>? = null,
    val categoryNames: List<String>? = null,
    val coverType: Long? = null,
    val coverUrl: String? = null,
    val isVipSticker: Boolean? = null,
    val materialUrl: String? = null,
    val sort: Long? = null,
    val stickerId: Long? = null,
    val stickerName: String? = null
)
