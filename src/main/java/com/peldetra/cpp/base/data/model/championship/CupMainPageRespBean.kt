package com.peldetra.cpp.base.data.model.championship

/**
 * 捞杯页面的数据结构
 */
data class CupMainPageRespBean(
    val recruitList: MutableList<CupInfoRespBean>? = null,
    val inProgressList: MutableList<CupInfoRespBean>? = null,
    val endList: MutableList<CupInfoRespBean>? = null,
)
