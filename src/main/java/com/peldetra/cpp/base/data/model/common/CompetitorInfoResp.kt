/*
 * Holds one competitor's entry with score, vote, seat order and slogans; every field defaults to
 * null.
 */
package com.peldetra.cpp.base.data.model.common

data class CompetitorInfoResp(
    val cid: String? = null,
    val nickName: String? = null,
    val score: Int? = null,
    val seatSort: Int? = null,
    val vote: Int? = null,
    val workNo: String? = null,
    val workUrl: String? = null,
    val slogans: List<String>? = null,
)
