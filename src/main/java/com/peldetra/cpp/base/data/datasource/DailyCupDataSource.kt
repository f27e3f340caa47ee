/*
 * Adapts DailyCupApiService for the daily cup. The caller's token becomes the authorization
 * argument, and the remaining arguments are wrapped into request beans.
 */
package com.peldetra.cpp.base.data.datasource

import com.peldetra.cpp.base.data.apiservice.DailyCupApiService
import com.peldetra.cpp.base.data.model.daily.DailyCupQueryConfigRespBean
import com.peldetra.cpp.base.data.model.daily.DailyCupStartInfoOrDetailReqBean
import com.peldetra.cpp.base.data.model.daily.DailyCupStartInfoOrDetailRespBean
import com.peldetra.cpp.base.data.model.daily.DailyCupTakePartReqBean
import com.peldetra.network.core.ApiBean

class DailyCupDataSource(private val apiService: DailyCupApiService) {

    /**
     * The same call and bean are used whichever value isTakePart has. It is the only field set on
     * the body.
     */
    suspend fun dailyCupStartInfoOrDetail(
        token: String, isTakePart: Boolean
    ): ApiBean<DailyCupStartInfoOrDetailRespBean> {
        return apiService.dailyCupStartInfoOrDetail(
            authorization = token,
            reqBean = DailyCupStartInfoOrDetailReqBean(
                isTakePart = isTakePart
            )
        )
    }

    /**
     * All three identifiers are nullable and go into the bean unchanged. Whether a null is sent as
     * null or left out depends on the JSON converter.
     */
    suspend fun dailyCupTakePart(
        token: String, configCode: String?, promoterWorkNo: String?, rivalWorkNo: String?
    ): ApiBean<String> {
        return apiService.dailyCupTakePart(
            authorization = token,
            reqBean = DailyCupTakePartReqBean(
                configCode = configCode, promoterWorkNo = promoterWorkNo,
                rivalWorkNo = rivalWorkNo
            )
        )
    }

    /**
     * This call sends only the token and decodes a list of configuration entries.
     */
    suspend fun dailyCupQueryConfig(token: String): ApiBean<List<DailyCupQueryConfigRespBean>> {
        return apiService.dailyCupQueryConfig(authorization = token)
    }
}
