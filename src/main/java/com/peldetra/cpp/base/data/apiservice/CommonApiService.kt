/*
 * Declares the common calls, none of which take an Authorization header: a version check posted as
 * JSON, and two GET requests that ask the server for upload signing data.
 */
package com.peldetra.cpp.base.data.apiservice

import com.peldetra.cpp.base.data.model.common.VersionCheckReqBean
import com.peldetra.cpp.base.data.model.common.VersionCheckRespBean
import com.peldetra.cpp.base.data.model.obs.GetQiniuSignRespBean
import com.peldetra.network.core.ApiBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Description app通用接口
 */
interface CommonApiService {

    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.checkVersion)
    suspend fun checkVersion(@Body checkReq: VersionCheckReqBean): ApiBean<VersionCheckRespBean>

    @Headers(ApiServiceConstant.Headers)
    @GET(ApiServiceConstant.getQiniuSign)
    suspend fun getQiniuSign(@Query("bucket") bucket: String): ApiBean<GetQiniuSignRespBean>



    /**
     * All four values go out as URL-encoded query parameters, including the body text itself. When
     * contentType is omitted, Kotlin fills in "application/json" before Retrofit builds the
     * request.
     */
    @Headers(ApiServiceConstant.Headers)
    @GET(ApiServiceConstant.obsQnGetSign)
    suspend fun obsQnGetSign(
        @Query("body") body: String,
        @Query("url") url: String,
        @Query("method") method: String,
        @Query("contentType") contentType: String = "application/json"): ApiBean<String>
}
