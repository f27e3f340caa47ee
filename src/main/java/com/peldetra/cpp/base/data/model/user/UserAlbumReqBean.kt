/*
 * Asks for one page of entries for a cid; any paging field left unset stays null.
 */
package com.peldetra.cpp.base.data.model.user

data class UserAlbumReqBean(
        val pageNo: Int? = null,
        val pageSize: Int? = null,
        val cid: String? = null
)
