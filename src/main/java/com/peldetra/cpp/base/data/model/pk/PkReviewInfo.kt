package com.peldetra.cpp.base.data.model.pk

import com.peldetra.cpp.base.data.model.common.CompetitorInfoResp

/**
 * pk 详情
 */
data class PkReviewInfo(
    val competitors: List<CompetitorInfoResp>? = null,
    val cupId: String? = null,
    val pkNo: String? = null,
    val result: String? = null,
    val reviewId: String? = null,
    val subject: String? = null
)
