/*
 * Holds a signing response: an upload token plus config entries keyed by string, all nullable.
 */
package com.peldetra.cpp.base.data.model.obs

data class GetQiniuSignRespBean(
    val config: Map<String, QiniuSignConfigInfo>? = null,
    val token: String? = null
) {
    companion object {
        const val BUCKET_MCXQ_RES = "mcxq-res"
        const val BUCKET_MCXQ_VOD = "mcxq-vod"
    }
}
