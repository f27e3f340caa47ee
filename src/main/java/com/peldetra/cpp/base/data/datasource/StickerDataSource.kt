/*
 * Turns sticker queries into StickerApiService calls, adding the token and, for list queries, a
 * request bean whose platform is fixed.
 */
package com.peldetra.cpp.base.data.datasource

import com.peldetra.cpp.base.data.apiservice.StickerApiService
import com.peldetra.cpp.base.data.model.sticker.StickerListQueryReqBean

class StickerDataSource(private val apiService: StickerApiService) {
    suspend fun stickerCategoryListQuery(token: String ) = apiService.stickerCategoryListQuery(token )
    /**
     * platform is always TEXT_SID; callers choose only category and paging.
     */
    suspend fun stickerListQuery(token: String, categoryId: Int, pageNo: Int, pageSize: Int) = apiService.stickerListQuery(token, StickerListQueryReqBean(categoryId, pageNo, pageSize, platform = TEXT_SID))

}

/**
 * This is the platform value that stickerListQuery always sends, so changing it changes every
 * sticker list request.
 */
const val TEXT_SID = 0x01
