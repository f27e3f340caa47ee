package com.peldetra.cpp.base.data.model.daily

/**
 * 开始PK或PK详情/返回bean
 */
data class DailyCupStartInfoOrDetailRespBean(
    /**
     * PK详情
     */
    val detail: DailyPkDetailBean? = null,

    /**
     * 0正常
     * 1 拒绝参赛
     */
    val returnType: Int? = null,
    /**
     * 开始信息
     */
    val startInfo: DailyStartInfoBean? = null,
)
