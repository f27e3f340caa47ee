package com.peldetra.cpp.championship

// In-memory cache of the selected championship's entry info; lives only as long as the process.
object WorksAlbumCache {
    var cupNo: String? = null
    var recruitEnd: String? = null
    var costSalmon: Long? = 0L
    var prizeUrl: String? = null

    fun setCache(cupNo: String?, recruitEnd: String?, costSalmon: Long?, prizeUrl: String?) {
        this.cupNo = cupNo
        this.recruitEnd = recruitEnd
        this.costSalmon = costSalmon
        this.prizeUrl = prizeUrl
    }

    /**
     * Resets costSalmon to 0L rather than null, matching its initial value, though setCache can
     * still store null.
     */
    fun clearCache(){
        cupNo = null
        recruitEnd = null
        costSalmon = 0L
        prizeUrl = null
    }
}
