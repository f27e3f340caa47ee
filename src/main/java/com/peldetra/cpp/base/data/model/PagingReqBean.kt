/*
 * Holds the page number and page size that a paged request asks for.
 */
package com.peldetra.cpp.base.data.model

data class PagingReqBean(val pageNo: Int, val pageSize: Int)
