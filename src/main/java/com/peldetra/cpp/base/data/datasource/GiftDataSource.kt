/*
 * Wraps the two gift calls, giving and receiving, each sent with the caller's token and a request
 * bean.
 */
package com.peldetra.cpp.base.data.datasource

import com.peldetra.cpp.base.data.apiservice.GiftApiService
import com.peldetra.cpp.base.data.model.gift.GiftGiveReqBean
import com.peldetra.cpp.base.data.model.gift.GiftReceiveReqBean
import com.peldetra.network.core.ApiBean

class GiftDataSource(private val apiService: GiftApiService) {

    suspend fun giftGive(
        token: String, pkNo: String?, workNo: String?, giftIdList: Long?
    ): ApiBean<String> {
        // The single gift id becomes a one-element list, and a null id becomes 0. So giftIdList =
        // 7 sends [7], and null sends [0].
        return apiService.giftGive(
            authorization = token, reqBean = GiftGiveReqBean(
                giftIdList = listOf(giftIdList ?: 0L),
                pkNo = pkNo,
                workNo = workNo
            )
        )
    }

    /**
     * Only pkNo is placed in the body, and a null pkNo is passed on unchanged.
     */
    suspend fun giftReceive(token: String, pkNo: String?): ApiBean<String> {
        return apiService.giftReceive(
            authorization = token, reqBean = GiftReceiveReqBean(
                pkNo = pkNo
            )
        )
    }

}
