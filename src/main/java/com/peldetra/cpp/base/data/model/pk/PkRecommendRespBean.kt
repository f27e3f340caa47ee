package com.peldetra.cpp.base.data.model.pk

/**
 * pk 推荐信息
 */
data class PkRecommendRespBean(
    val pkReviewList: List<PkReviewInfo>? = null,
    val reviewGroupId: String? = null
)
