/*
 * Declares the daily cup calls, all POSTs with a caller-supplied Authorization value. They cover
 * reading the list of configurations, fetching the start info or detail of an entry, and
 * submitting the self-introduction to take part.
 */
package com.peldetra.cpp.base.data.apiservice

import com.peldetra.cpp.base.data.model.daily.DailyCupQueryConfigRespBean
import com.peldetra.cpp.base.data.model.daily.DailyCupStartInfoOrDetailReqBean
import com.peldetra.cpp.base.data.model.daily.DailyCupStartInfoOrDetailRespBean
import com.peldetra.cpp.base.data.model.daily.DailyCupTakePartReqBean
import com.peldetra.network.core.ApiBean

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * @Description 每日杯赛
 */
interface DailyCupApiService {
    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.dailyCupQueryConfig)
    suspend fun dailyCupQueryConfig(@Header("Authorization") authorization: String
    ): ApiBean<List<DailyCupQueryConfigRespBean>>

    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.dailyCupStartInfoOrDetail)
    suspend fun dailyCupStartInfoOrDetail(
        @Header("Authorization") authorization: String,
        @Body reqBean: DailyCupStartInfoOrDetailReqBean
    ): ApiBean<DailyCupStartInfoOrDetailRespBean>

    /**
     * The reply carries only a String inside ApiBean.
     */
    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.dailyCupTakePart)
    suspend fun dailyCupTakePart(
        @Header("Authorization") authorization: String,
        @Body reqBean: DailyCupTakePartReqBean
    ): ApiBean<String>
}
