/*
 * Declares the share calls: taking part through a share, voting on a shared item, and generating a
 * share link. All three are POSTs with a caller-supplied Authorization value and a JSON request
 * bean. Only link generation returns a typed response; the other two return a String in ApiBean.
 */
package com.peldetra.cpp.base.data.apiservice

import com.peldetra.cpp.base.data.model.share.ShareGenerateShareLinkReqBean
import com.peldetra.cpp.base.data.model.share.ShareGenerateShareLinkRespBean
import com.peldetra.cpp.base.data.model.share.ShareTakePartReqBean
import com.peldetra.cpp.base.data.model.share.ShareVoteReqBean
import com.peldetra.network.core.ApiBean

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ShareApiService {

    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.shareTakePart)
    suspend fun shareTakePart(@Header("Authorization") authorization: String,
                          @Body shareTakePartReqBean: ShareTakePartReqBean
    ): ApiBean<String>

    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.shareVote)
    suspend fun shareVote(@Header("Authorization") authorization: String,
                          @Body shareVoteReqBean: ShareVoteReqBean
    ): ApiBean<String>

    /**
     * The generated link comes back inside ShareGenerateShareLinkRespBean.
     */
    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.shareGenerateShareLink)
    suspend fun shareGenerateShareLink(@Header("Authorization") authorization: String,
                          @Body shareGenerateShareLinkReqBean: ShareGenerateShareLinkReqBean
    ): ApiBean<ShareGenerateShareLinkRespBean>

}
