package com.peldetra.cpp.base.data.model.daily

//奖励信息
//number, type
data class RewardInfoBean (
        val number:Long? = null,
        val type:String? = null
)
