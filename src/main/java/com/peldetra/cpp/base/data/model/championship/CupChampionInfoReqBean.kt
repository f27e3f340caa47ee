/*
 * Holds four required, non-nullable strings for a cup champion info request.
 */
package com.peldetra.cpp.base.data.model.championship

data class CupChampionInfoReqBean(
    val cupNo: String,
    val address: String,
    val name: String,
    val phoneNo: String
)
