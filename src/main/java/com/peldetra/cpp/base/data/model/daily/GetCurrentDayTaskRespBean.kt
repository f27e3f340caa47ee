/*
 * Response bean grouping vote lists, gifts, reward data, string start and end times and integer
 * step counters; every field is nullable and defaults to null.
 */
package com.peldetra.cpp.base.data.model.daily

data class GetCurrentDayTaskRespBean(
    val cusVoteInfos: List<VoteInfoBean>? = null,
    val endTime: String? = null,
    val gifts: List<GiftInfoBean>? = null,
    val maxStep: Int? = null,
    val reward: Boolean? = null,
    val rewardInfo: RewardInfoBean? = null,
    val showGuide: Long? = null,
    val startTime: String? = null,
    val step: Int? = null,
    val voteInfos: List<VoteInfoBean>? = null,
    val finishGroups: Int? = null
)
