/*
 * Pairs an optional newMember flag with an optional RewardInfo, both defaulting to null.
 */
package com.peldetra.cpp.base.data.model.login

data class ValidateNewMemberRespBean(
    val newMember: Boolean? = null,
    val rewardInfo: RewardInfo? = null,
)
