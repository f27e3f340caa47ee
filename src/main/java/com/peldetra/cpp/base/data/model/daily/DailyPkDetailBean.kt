package com.peldetra.cpp.base.data.model.daily

import com.peldetra.cpp.base.data.model.common.CompetitorInfoResp
import com.peldetra.cpp.base.data.model.common.VoteInfoRespBean

/**
 * pk详情bean
 */
data class DailyPkDetailBean(
    /**
     * 选手列表
     */
    val competitors: List<CompetitorInfoResp>? = null,

    /**
     * 每日杯赛配置
     */
    val config: DailyCupQueryConfigRespBean? = null,

    /**
     * 当前投票数
     */
    val currentVote: Long? = null,

    /**
     * 是否是胜利者
     */
    val isWinner: Boolean? = null,

    /**
     * pk标识
     */
    val pkNo: String? = null,

    /**
     * 状态
     * 0：出产物等待投票；1：投票等待出产物；2：PK等待；3：本期结束
     */
    val status: Int? = null,

    /**
     * 主题
     */
    val theme: String? = null,

    /**
     * 总投票数
     */
    val totalVote: Long? = null,

    /**
     * 选手投票数 列表
     */
    val votes: List<VoteInfoRespBean>? = null,
) {
    /**
     * 与 isWinner 相同
     */
    fun getIsWinner(): Boolean? = isWinner
}
