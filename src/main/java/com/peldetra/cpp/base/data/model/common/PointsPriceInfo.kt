/*
 * Holds a points amount; the getters classify it by comparing pointsType and type to fixed
 * strings.
 */
package com.peldetra.cpp.base.data.model.common

data class PointsPriceInfo(
    val amount: Long? = null,
    val pointsType: String? = null,
    val type: String? = null
){
    /**
     * Comparisons are exact, so a null or differently cased value yields false.
     */
    val isFish:Boolean get() = pointsType == "SMALL_FISH"

    val isSalmon:Boolean get() =  pointsType == "SALMON"

    val isAdd:Boolean get() = type == "ADD"

    val isDeduct:Boolean get() = type == "DEDUCT"
}
