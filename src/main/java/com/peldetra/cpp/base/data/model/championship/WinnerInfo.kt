/*
 * Holds one winner entry whose fields all default to null when absent.
 */
package com.peldetra.cpp.base.data.model.championship

data class WinnerInfo(
    val cid: String? = null,
    val headImg: String? = null,
    val nickName: String? = null,
    val rank: Int? = null,
    val workNo: String? = null
)
