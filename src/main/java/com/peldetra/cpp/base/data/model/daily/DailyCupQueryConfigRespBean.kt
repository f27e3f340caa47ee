/*
 * Carries one daily cup entry config, also nested as DailyPkDetailBean.config; every field may be
 * null.
 */
package com.peldetra.cpp.base.data.model.daily

data class DailyCupQueryConfigRespBean(
    /**
     * 参赛配置 code
     */
    val configCode: String? = null,

    /**
     * 参赛成本(小鱼数)
     */
    val costSmallFish: Long? = null,

    /**
     * 总投票数
     */
    val totalVote: Long? = null,

    /**
     * 获胜奖励(三文鱼)
     */
    val winSalmon: Long? = null,
)
