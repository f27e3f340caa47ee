/*
 * Declares the PK calls: fetching a recommended PK, voting in one, and claiming the new-member
 * task vote. Each takes a caller-supplied Authorization value.
 */
package com.peldetra.cpp.base.data.apiservice

import com.peldetra.cpp.base.data.model.pk.PkRecommendRespBean
import com.peldetra.cpp.base.data.model.pk.PkVoteReqBean
import com.peldetra.cpp.base.data.model.pk.PkVoteRespBean
import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.network.core.ApiBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface PkApiService {

    @GET(ApiServiceConstant.pkRecommend)
    @Headers(ApiServiceConstant.Headers)
    suspend fun pkRecommend(
        @Header("Authorization") authorization: String
    ): ApiBean<PkRecommendRespBean>

    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.pkVote)
    suspend fun pkVote(
        @Header("Authorization") authorization: String,
        @Body vote: PkVoteReqBean
    ): ApiBean<PkVoteRespBean>


    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.pkNewMemberVote)
    suspend fun pkNewMemberVote(
        @Header("Authorization") authorization: String,
    ): ApiBean<UserQueryAccountRespBean>
}
