package com.peldetra.cpp.base.data.model.championship

/**
 * 杯赛详情
 * */
class CupDetailReqBean(
    val cupNo: String? = null,
)
