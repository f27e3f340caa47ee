/*
 * Forwards the PK calls to PkApiService: fetching a recommendation, casting a vote and the
 * new-member vote. Each call is authorised by the caller's token.
 */
package com.peldetra.cpp.base.data.datasource

import com.peldetra.cpp.base.data.apiservice.PkApiService
import com.peldetra.cpp.base.data.model.pk.PkRecommendRespBean
import com.peldetra.cpp.base.data.model.pk.PkVoteReqBean
import com.peldetra.cpp.base.data.model.pk.PkVoteRespBean
import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.network.core.ApiBean

class PkDataSource(private val apiService: PkApiService) {
    /**
     * The token is passed positionally here, while the other two methods use the authorization
     * argument name.
     */
    suspend fun pkRecommend(token: String): ApiBean<PkRecommendRespBean> {
        return apiService.pkRecommend(token)
    }

    /**
     * reviewId and workNo are passed to PkVoteReqBean positionally. Their order must match the
     * bean's constructor, or the ids would be sent under the wrong fields.
     */
    suspend fun pkVote(token: String, reviewId: String, workNo: String): ApiBean<PkVoteRespBean> {
        return apiService.pkVote(authorization = token, vote = PkVoteReqBean(
            reviewId,
            workNo))
    }

    /**
     * This call takes only the token and returns UserQueryAccountRespBean, the same type as
     * UserApiService.userQueryAccount.
     */
    suspend fun pkNewMemberVote(token: String): ApiBean<UserQueryAccountRespBean> {
        return apiService.pkNewMemberVote(authorization = token)
    }
}
