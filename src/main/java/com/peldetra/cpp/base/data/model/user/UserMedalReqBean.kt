/*
 * Holds optional paging values and a cid for a medal request.
 */
package com.peldetra.cpp.base.data.model.user

data class UserMedalReqBean(val pageNo: Int? = null, val pageSize: Int? = null, val cid: String? = null)
