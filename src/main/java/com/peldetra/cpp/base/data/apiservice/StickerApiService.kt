/*
 * Declares the sticker calls: listing sticker categories, and querying stickers with the result
 * returned as a paged wrapper.
 */
package com.peldetra.cpp.base.data.apiservice

import com.peldetra.cpp.base.data.model.PagingRespBean
import com.peldetra.cpp.base.data.model.sticker.StickerCategoryInfoRespBean
import com.peldetra.cpp.base.data.model.sticker.StickerInfoRespBean
import com.peldetra.cpp.base.data.model.sticker.StickerListQueryReqBean
import com.peldetra.network.core.ApiBean

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface StickerApiService {

    /**
     * The body defaults to the literal JSON text {} built with toRequestBody, which carries no
     * media type. The Content-Type from the shared header is what marks it as JSON, so callers
     * normally pass only the token.
     */
    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.stickerCategoryListQuery)
    suspend fun stickerCategoryListQuery(@Header("Authorization") authorization: String,@Body body: RequestBody = "{}".toRequestBody()): ApiBean<List<StickerCategoryInfoRespBean>>

    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.stickerListQuery)
    suspend fun stickerListQuery(@Header("Authorization") authorization: String, @Body body: StickerListQueryReqBean): ApiBean<PagingRespBean<StickerInfoRespBean>>
}
