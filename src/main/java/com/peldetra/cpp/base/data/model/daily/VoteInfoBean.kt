package com.peldetra.cpp.base.data.model.daily

//投票信息
//cid, nickName, pkNo, score, workNo, workUrl
data class VoteInfoBean (
        val cid:String? = null,
        val nickName:String? = null,
        val pkNo:String? = null,
        val score:Long? = null,
        val workNo:String? = null,
        val workUrl:String? = null
)
