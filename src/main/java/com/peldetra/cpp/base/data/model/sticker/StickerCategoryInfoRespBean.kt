/*
 * Sticker category response fields, all nullable and defaulting to null.
 */
package com.peldetra.cpp.base.data.model.sticker

data class StickerCategoryInfoRespBean(
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val isHot: Boolean? = null,
    val sort: Long? = null
)
