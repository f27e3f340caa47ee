/*
 * Request with page number, page size and cid, each nullable and null by default.
 */
package com.peldetra.cpp.base.data.model.user

data class UserPrizeReqBean(
    val pageNo: Int? = null,
    val pageSize: Int? = null,
    val cid: String? = null
)
