/*
 * Request to join a cup; all three fields are non-null and must be given.
 */
package com.peldetra.cpp.base.data.model.championship

data class CupTakePartReqBean(
    //比赛Id
    val cupNo: String,
    //预报名Id
    val workNo: String,
    //鱼干花费
    val costSalmonAmount:Long
)
