/*
 * Nests a request body: the target uri under data, and the scenes list with an optional cut
 * interval in milliseconds under params.
 */
package com.peldetra.cpp.base.data.model.obs

data class ObsQnGetSignReqBean(
    val data: ObsData,
    val params: ObsParams
) {
    data class ObsData(
        val uri: String
    )

    data class ObsParams(
        val scenes: List<String>,
        val cut_param: ObsCutParam? = null
    )

    data class ObsCutParam(
        val interval_msecs: Int

    )
}
