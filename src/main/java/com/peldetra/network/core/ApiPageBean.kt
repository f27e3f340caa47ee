package com.peldetra.network.core

/**
 * PageBean 封装了页码信息和数据
 */
data class ApiPageBean<T>(var currentPage: Int = 0, var list: List<T>? = null, var pageSize: Int = 0, var totalNum: Int = 0, var totalPage: Int = 0)
