package com.peldetra.cpp.base.data.model.daily

/**
 * 开始PK或PK详情请求bean
 */
data class DailyCupStartInfoOrDetailReqBean(
    /**
     * isTakePart： 是否参赛。true：参赛；false：该次不参赛。
     */
    val isTakePart: Boolean? = null,
) {
    /**
     * 与 isTakePart 相同
     */
    fun getIsTakePart(): Boolean? = isTakePart
}
