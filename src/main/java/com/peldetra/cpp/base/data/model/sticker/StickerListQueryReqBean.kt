/*
 * Paged sticker list query parameters; all four are required and non-null.
 */
package com.peldetra.cpp.base.data.model.sticker

data class StickerListQueryReqBean(
    val categoryId: Int,
    val pageNo: Int,
    val pageSize: Int,
    val platform: Int
)
