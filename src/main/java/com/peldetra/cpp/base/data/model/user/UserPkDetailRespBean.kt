/*
 * Holds one PK detail result, with its competitors, vote counts, round, status and flags, and
 * every field nullable so that absent values stay null.
 */
package com.peldetra.cpp.base.data.model.user

import com.peldetra.cpp.base.data.model.common.CompetitorInfoResp
import com.peldetra.cpp.base.data.model.common.VoteInfoRespBean

data class UserPkDetailRespBean(
    val competitors: List<CompetitorInfoResp>? = null,
    val currentVote: Int? = null,
    val isWinner: Boolean? = null,
    val pkNo: String? = null,
    val round: Int? = null,
    val status: Int? = null,
    val totalVote: Int? = null,
    val votes: List<VoteInfoRespBean>? = null,
    val isLastRound: Boolean? = null,
    val hasRegisteredAddress: Boolean? = null
) {
    // "get"-prefixed accessors alongside the generated isWinner()/isLastRound()
    fun getIsWinner(): Boolean? = isWinner

    /**
     * Returns the same nullable value as the isLastRound property, so callers must treat null as
     * unknown rather than false.
     */
    fun getIsLastRound(): Boolean? = isLastRound
}
