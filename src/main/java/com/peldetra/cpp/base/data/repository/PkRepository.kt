/*
 * Keeps in-memory state for a review sequence next to three suspend calls that pass their
 * arguments straight to the PK data source. The state is a review counter, one cached
 * recommendation and a set of works queries, and it lasts only as long as this repository
 * instance.
 */
package com.peldetra.cpp.base.data.repository

import com.peldetra.cpp.base.data.datasource.PkDataSource
import com.peldetra.cpp.base.data.model.daily.WorksQuery
import com.peldetra.cpp.base.data.model.pk.PkRecommendRespBean
import com.peldetra.cpp.base.data.model.pk.PkVoteRespBean
import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.network.core.ApiBean

/**
 * PK Repository
 *
 * Repository for retrieving resources specifically for PK.
 * Helps manage data across various Data Sources.
 */

class PkRepository(private val dataSource: PkDataSource) {

    /**
     * Starts at 0 and rises by one per takeReviewIndex call, with no upper bound checked here.
     */
    private var currentReviewIndex: Int = 0

    fun getCurrentReviewIndex(): Int = currentReviewIndex

    private var historyPkRecommendRespBean: PkRecommendRespBean? = null

    fun getHistoryPkRecommendRespBean(): PkRecommendRespBean? = historyPkRecommendRespBean

    fun takeReviewIndex() {
        currentReviewIndex++
    }

    fun resetReviewIndex() {
        currentReviewIndex = 0
        // Reset clears the cached recommendation too, but leaves the works query set untouched.
        historyPkRecommendRespBean = null
    }

    /**
     * Passing null clears the cache without touching the counter.
     */
    fun cachePkRecommendRespBean(pkRecommendRespBean: PkRecommendRespBean?) {
        historyPkRecommendRespBean = pkRecommendRespBean
    }

    /**
     * Being a set, a query equal to one already stored is not added again.
     */
    private val worksQuerys = mutableSetOf<WorksQuery>()

    fun putWorksQuery(cid: String?, pkNo: String?, workNo: String?) {
        worksQuerys.add(WorksQuery(cid, pkNo, workNo))
    }

    fun getWorksQuery(): List<WorksQuery> {
        // Returns a copy, so later puts or clears do not change a list already handed out.
        return worksQuerys.toList()
    }

    fun clearWorksQuery() {
        worksQuerys.clear()
    }

    /**
     * PK Recommend
     *
     * A request to query a recommendation.
     */
    suspend fun pkRecommend(
        token: String
    ): ApiBean<PkRecommendRespBean> {
        return dataSource.pkRecommend(token)
    }

    /**
     * PK Vote
     *
     * A request to process a vote.
     */
    suspend fun pkVote(
        token: String, reviewId: String, workNo: String
    ): ApiBean<PkVoteRespBean> {
        return dataSource.pkVote(token, reviewId, workNo)
    }

    /**
     * PK New Account Vote
     *
     */
    suspend fun pkNewMemberVote(
        token: String
    ): ApiBean<UserQueryAccountRespBean> {
        return dataSource.pkNewMemberVote(token)
    }
}
