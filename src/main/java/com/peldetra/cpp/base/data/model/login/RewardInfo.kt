/*
 * Two optional Long counts, salmon and smallFish, both null unless supplied.
 */
package com.peldetra.cpp.base.data.model.login

data class RewardInfo(
    val salmon: Long? = null, // 三文鱼
    val smallFish: Long? = null, // 小鱼
)
