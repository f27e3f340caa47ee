package com.peldetra.cpp.base.data.model.championship

/**
 * 比赛界面的数据结构
 */
data class CupInfoRespBean(
    val competitorImg: String? = null,
    val cupNo: String? = null,
    val cupStatus: Int? = null,
    val currentRound: Int? = null,
    val currentSeat: Int? = null,
    val mainImg: String? = null,
    val recruitBegin: String? = null,
    val recruitEnd: String? = null,
    val startTime: String? = null,
    val theme: String? = null,
    val totalSeat: Int? = null,
    val winnerImg: String? = null,
    val winners: MutableList<WinnerInfo>? = null,
    val hasTakeParted: Boolean? = null
)
