/*
 * Vote request naming a required cupNo and an optional, nullable pkNo.
 */
package com.peldetra.cpp.base.data.model.share

data class ShareVoteReqBean(
    val cupNo: String,
    val pkNo: String?
)
