/*
 * Holds one vote's votee and voter fields, vote time and a gift flag, all nullable.
 */
package com.peldetra.cpp.base.data.model.common

data class VoteInfoRespBean(
    val voteeNickName: String? = null,
    val voteeCid: String? = null,
    val voterNickName: String? = null,
    val voterCid: String? = null,
    val voteTime: String? = null,
    val voterHeadImg:String? = null,
    val hasGift:Boolean? = null,
)
