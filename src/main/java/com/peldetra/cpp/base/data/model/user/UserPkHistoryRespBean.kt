/*
 * Holds one PK cup record with its status, theme, seats, recruit window, results and prizes; every
 * field is nullable and defaults to null.
 */
package com.peldetra.cpp.base.data.model.user

import com.peldetra.cpp.base.data.model.common.PrizeInfoRespBean
import com.peldetra.cpp.base.data.model.pk.PkInfoRespBean

data class UserPkHistoryRespBean(
    val cupNo: String? = null,
    val pkResults: MutableList<PkInfoRespBean>? = null,
    val status: Int? = null,
    val theme: String? = null,
    val currentSeat: Int? = null,
    val isChampion: Boolean? = null,
    val recruitBegin: String? = null,
    val recruitEnd: String? = null,
    val totalSeat: Int? = null,
    val prizes: List<PrizeInfoRespBean>? = null
) {
    /**
     * Kotlin names the isChampion getter isChampion(), so this adds a get-prefixed accessor with
     * the same value.
     */
    fun getIsChampion(): Boolean? = isChampion
}
