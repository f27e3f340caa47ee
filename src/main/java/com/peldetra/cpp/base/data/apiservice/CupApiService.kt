/*
 * Declares the cup endpoints: five reads with no extra arguments (main page, tags, slogans,
 * recommendation and points price), one detail lookup by cup number, and two POSTs for joining a
 * cup and adding champion information. Every method takes the Authorization header value as an
 * argument, so a caller must already hold it before any call.
 */
package com.peldetra.cpp.base.data.apiservice

import com.peldetra.cpp.base.data.model.StatusDataRespBean
import com.peldetra.cpp.base.data.model.championship.CupChampionInfoReqBean
import com.peldetra.cpp.base.data.model.championship.CupDetailRespBean
import com.peldetra.cpp.base.data.model.championship.CupFetchPointsPriceRespBean
import com.peldetra.cpp.base.data.model.championship.CupInfoRespBean
import com.peldetra.cpp.base.data.model.championship.CupMainPageRespBean
import com.peldetra.cpp.base.data.model.championship.CupSloganRespBean
import com.peldetra.cpp.base.data.model.championship.CupTagRespBean
import com.peldetra.cpp.base.data.model.championship.CupTakePartReqBean
import com.peldetra.network.core.ApiBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface CupApiService {

    @Headers(ApiServiceConstant.Headers)
    @GET(ApiServiceConstant.cupMainPage)
    suspend fun cupMainPage(@Header("Authorization") authorization: String): ApiBean<CupMainPageRespBean>

    /**
     * Tags and slogans come back as lists inside ApiBean, while the main page and the
     * recommendation come back as single objects.
     */
    @Headers(ApiServiceConstant.Headers)
    @GET(ApiServiceConstant.cupTag)
    suspend fun cupTag(@Header("Authorization") authorization: String): ApiBean<List<CupTagRespBean>>

    @Headers(ApiServiceConstant.Headers)
    @GET(ApiServiceConstant.cupSlogan)
    suspend fun cupSlogan(@Header("Authorization") authorization: String): ApiBean<List<CupSloganRespBean>>

    @Headers(ApiServiceConstant.Headers)
    @GET(ApiServiceConstant.cupRecommend)
    suspend fun cupRecommend(@Header("Authorization") authorization: String): ApiBean<CupInfoRespBean>

    /**
     * The cupNo argument is sent as the query parameter named cupNo, which Retrofit URL-encodes.
     */
    @Headers(ApiServiceConstant.Headers)
    @GET(ApiServiceConstant.cupDetail)
    suspend fun cupDetail(@Header("Authorization") authorization: String,@Query("cupNo") cupNo: String): ApiBean<CupDetailRespBean>

    @Headers(ApiServiceConstant.Headers)
    @GET(ApiServiceConstant.cupFetchPointsPrice)
    suspend fun cupFetchPointsPrice(@Header("Authorization") authorization: String): ApiBean<CupFetchPointsPriceRespBean>


    /**
     * Both POSTs send their request bean as the JSON body. Joining a cup returns a
     * StatusDataRespBean, while adding champion info returns only a String.
     */
    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.cupTakePart)
    suspend fun cupTakePart(@Header("Authorization") authorization: String,@Body body: CupTakePartReqBean): ApiBean<StatusDataRespBean>

    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.cupAddChampionInfo)
    suspend fun cupAddChampionInfo(@Header("Authorization") authorization: String,@Body body: CupChampionInfoReqBean): ApiBean<String>
}
