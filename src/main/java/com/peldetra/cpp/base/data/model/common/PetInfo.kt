/*
 * Holds a pet's headImg, nickName and numeric petType, each defaulting to null.
 */
package com.peldetra.cpp.base.data.model.common

data class PetInfo(
    val headImg: String? = null,
    val nickName: String? = null,
    val petType: Int? = null
)
