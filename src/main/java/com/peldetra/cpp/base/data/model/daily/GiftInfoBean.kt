/*
 * Holds one gift record whose fields may all be null, and classifies it by exact match on
 * pointsType.
 */
package com.peldetra.cpp.base.data.model.daily

//礼物信息类
//id, img, name, num, pointsType
data class GiftInfoBean (
        val id:Long? = null,
        val img:String? = null,
        val name:String? = null,
        val num:Long? = null,
        val pointsType:String? = null
){
    /**
     * False when pointsType is null or differs in letter case.
     */
    val isFish:Boolean
        get() = pointsType == "SMALL_FISH"

    val isSalmon:Boolean
        get() = pointsType == "SALMON"
}
