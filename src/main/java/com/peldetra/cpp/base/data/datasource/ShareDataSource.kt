/*
 * Wraps the share endpoints. Each suspend method takes the caller's token and a few plain
 * arguments, packs the arguments into a request bean, and hands both to the injected
 * ShareApiService. It returns whatever that call returns and holds no state between calls, so the
 * methods can be called in any order.
 */
package com.peldetra.cpp.base.data.datasource

import com.peldetra.cpp.base.data.apiservice.ShareApiService
import com.peldetra.cpp.base.data.model.share.ShareGenerateShareLinkReqBean
import com.peldetra.cpp.base.data.model.share.ShareTakePartReqBean
import com.peldetra.cpp.base.data.model.share.ShareVoteReqBean

class ShareDataSource(private val apiService: ShareApiService) {

    /**
     * pkNo is nullable and goes into the bean as given, so a vote can be sent for a cup without
     * naming a pk.
     */
    suspend fun shareVote(token: String, cupNo: String, pkNo: String?) =
        apiService.shareVote(
            token,
            ShareVoteReqBean(
                cupNo = cupNo,
                pkNo = pkNo
            )
        )

    suspend fun shareTakePart(token: String, cupNo: String) =
        apiService.shareTakePart(
            token,
            ShareTakePartReqBean(
                cupNo = cupNo
            )
        )

    /**
     * The first bean argument is always the fixed "MCXQ_FOOD", and id travels as the only queryParams
     * entry, under the key "id".
     */
    suspend fun shareGenerateShareLink(token: String, path: String, id: String) =
        apiService.shareGenerateShareLink(
            token,
            ShareGenerateShareLinkReqBean("MCXQ_FOOD", path = path, queryParams = mapOf("id" to id))
        )
}
