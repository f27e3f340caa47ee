package com.peldetra.cpp.base.data.model.pk

import com.peldetra.cpp.base.data.model.common.CompetitorInfoResp

/**
 * pk 信息
 */
data class PkInfoRespBean(
    val competitors: List<CompetitorInfoResp>? = null,
    val nextPk: PkInfoRespBean? = null,
    val pkNo: String? = null,
    val round: Int? = null,
    val status: Int? = null,
    val totalVote: Int? = null,
    val winCid: String? = null
)
