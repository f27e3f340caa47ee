/*
 * Carries a prize entry's descriptive, rank and price values.
 */
package com.peldetra.cpp.base.data.model.common

/**
 * All fields default to null, so none is required.
 */
data class PrizeInfoRespBean(
    val address: String? = null,
    val cupNo: String? = null,
    val detailInfo: String? = null,
    val img: String? = null,
    val name: String? = null,
    val rank: Int? = null,
    val salePrice: Int? = null,
    val winTime: String? = null,
    val spec: String? = null,
)
