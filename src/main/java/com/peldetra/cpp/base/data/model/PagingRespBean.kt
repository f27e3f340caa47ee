/*
 * A generic page of results. Every field is nullable, and only list is mutable.
 */
package com.peldetra.cpp.base.data.model

data class PagingRespBean<T>(
        var list: List<T>? = null,
        val currentPage: Long? = null,
        val pageSize: Long? = null,
        val totalNum: Long? = null,
        val totalPage: Long? = null
)
