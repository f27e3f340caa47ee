/*
 * Pairs a work number with a cid; both must be passed, though either may be null.
 */
package com.peldetra.cpp.base.data.model.user

data class UserAlbumDetailReqBean (
    val workNo: String?,
    val cid:String?
)
