/*
 * Declares the gift calls for sending and receiving pet coupons. Both are POSTs that take a
 * caller-supplied Authorization value and a JSON request bean, and both reply with a String in
 * ApiBean.
 */
package com.peldetra.cpp.base.data.apiservice

import com.peldetra.cpp.base.data.model.gift.GiftGiveReqBean
import com.peldetra.cpp.base.data.model.gift.GiftReceiveReqBean
import com.peldetra.network.core.ApiBean

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface GiftApiService {


    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.giftGive)
    suspend fun giftGive(
        @Header("Authorization") authorization: String,
        @Body reqBean: GiftGiveReqBean
    ): ApiBean<String>

    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.giftReceive)
    suspend fun giftReceive(
        @Header("Authorization") authorization: String,
        @Body reqBean: GiftReceiveReqBean
    ): ApiBean<String>
}
