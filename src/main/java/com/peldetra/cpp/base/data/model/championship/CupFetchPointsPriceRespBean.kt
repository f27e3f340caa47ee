/*
 * Groups the points prices for several cup actions as nullable lists, plus one nullable flag.
 */
package com.peldetra.cpp.base.data.model.championship

import com.peldetra.cpp.base.data.model.common.PointsPriceInfo

/**
 * A price list that is left out stays null rather than empty.
 */
data class CupFetchPointsPriceRespBean(
    val reviewOncePrice: List<PointsPriceInfo>? = null,
    val reviewOneGroupPrice: List<PointsPriceInfo>? = null,
    val submitWorkPrice: List<PointsPriceInfo>? = null,
    val takePartCupPrice: List<PointsPriceInfo>? = null,
    val useStickerPrice: List<PointsPriceInfo>? = null,
    val aiRecognitionFlag: Boolean? = null
)
