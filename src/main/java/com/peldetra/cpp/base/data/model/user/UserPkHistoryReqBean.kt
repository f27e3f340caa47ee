/*
 * Carries required paging values and a cup status, none of them nullable, for a history query.
 */
package com.peldetra.cpp.base.data.model.user

data class UserPkHistoryReqBean(val pageNo: Int,
                                val pageSize: Int,
                                val cupStatus: Int)
