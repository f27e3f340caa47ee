package com.peldetra.cpp.base.data.model.pk

/**
 * pk 投票
 */
data class PkVoteReqBean(
    val reviewId: String,
    val workNo: String
)
