/*
 * Holds a cup's detail response; every field is nullable and defaults to null, so a response with
 * fields left out still builds.
 */
package com.peldetra.cpp.base.data.model.championship

import com.peldetra.cpp.base.data.model.common.PointsPriceInfo
import com.peldetra.cpp.base.data.model.common.PrizeInfoRespBean
import com.peldetra.cpp.base.data.model.pk.PkInfoRespBean

/**
 * A plain class rather than a data class, so there are no generated equals, copy or component
 * functions; times are kept as strings.
 */
class CupDetailRespBean(
    val cupNo: String? = null,
    val currentSeat: Int? = null,
    val pks: List<PkInfoRespBean>? = null,
    val prizeVo: List<PrizeInfoRespBean>? = null,
    val recruitBegin: String? = null,
    val recruitEnd: String? = null,
    val startTime: String? = null,
    val theme: String? = null,
    val totalRound: Int? = null,
    val totalSeat: Int? = null,
    val status: Int? = null,
    val winners: List<WinnerInfo>? = null,
    val hasTakeParted: Boolean? = null,
    val takePartCupPrice: List<PointsPriceInfo>? = null
)
