/*
 * Holds a points increment with its type; both checks are false when pointsType is null.
 */
package com.peldetra.cpp.base.data.model.pk

/**
 * 获得积分及对应的积分种类
 */
data class GainPoints(
    val increment: Long? = null,
    val pointsType: String? = null
) {
    fun isFish() = pointsType == "SMALL_FISH"
    fun isSalmon() = pointsType == "SALMON"
}
