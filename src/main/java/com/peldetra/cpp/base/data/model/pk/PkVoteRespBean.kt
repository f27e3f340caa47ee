/*
 * Carries the two optional GainPoints rewards a vote can return.
 */
package com.peldetra.cpp.base.data.model.pk

data class PkVoteRespBean(
    val pkReviewGroupVoteReward: GainPoints? = null,
    val pkReviewVoteReward: GainPoints? = null
)
