/*
 * Names the config code and both works; every argument is required but may be null.
 */
package com.peldetra.cpp.base.data.model.daily

data class DailyCupTakePartReqBean(
    /**
     * 参赛配置 code
     */
    val configCode: String?,
    /**
     * 发起方作品编号
     */
    val promoterWorkNo: String?,
    /**
     * 对手作品编号
     */
    val rivalWorkNo: String?,
)
