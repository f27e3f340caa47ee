package com.peldetra.cpp.base.data.model.championship

/**
 * 捞杯页面的标语
 */
class CupSloganRespBean(
    val priority: Long? = null,
    val slogan: String? = null,
)
