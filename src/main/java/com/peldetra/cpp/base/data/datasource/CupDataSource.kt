/*
 * Adapts CupApiService for the championship features. Each method forwards the caller's token as
 * the authorization argument and, where the endpoint takes a body, packs its loose parameters into
 * the matching request bean. No method checks its inputs or inspects the ApiBean result, so
 * validation and error handling rest with the callers.
 */
package com.peldetra.cpp.base.data.datasource

import com.peldetra.cpp.base.data.apiservice.CupApiService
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

class CupDataSource(private val apiService: CupApiService) {

    suspend fun cupMainPage(token: String): ApiBean<CupMainPageRespBean> {
        return apiService.cupMainPage(authorization = token)
    }

    /**
     * cupNo is passed alongside the token as its own argument, not inside a body bean.
     */
    suspend fun cupDetail(token: String, cupNo: String): ApiBean<CupDetailRespBean> {
        return apiService.cupDetail(authorization = token, cupNo = cupNo)
    }

    suspend fun cupRecommend(token: String): ApiBean<CupInfoRespBean> {
        return apiService.cupRecommend(authorization = token)
    }

    /**
     * Packs the cup number and the three winner details into one CupChampionInfoReqBean. Named
     * arguments keep the four String fields from being swapped.
     */
    suspend fun cupAddChampionInfo(
        token: String, cupNo: String, address: String, name: String, phoneNo: String
    ): ApiBean<String> {
        return apiService.cupAddChampionInfo(
            authorization = token,
            body = CupChampionInfoReqBean(
                cupNo = cupNo, address = address, name = name, phoneNo = phoneNo
            )
        )
    }

    /**
     * costSalmonAmount is a Long placed straight into the body with no range check. This write
     * returns a StatusDataRespBean rather than the plain String of cupAddChampionInfo.
     */
    suspend fun cupTakePart(
        token: String, cupNo: String, workNo: String, costSalmonAmount: Long
    ): ApiBean<StatusDataRespBean> {
        return apiService.cupTakePart(
            authorization = token,
            body = CupTakePartReqBean(
                cupNo = cupNo, workNo = workNo, costSalmonAmount = costSalmonAmount
            )
        )
    }

    suspend fun cupFetchPointsPrice(token: String): ApiBean<CupFetchPointsPriceRespBean> {
        return apiService.cupFetchPointsPrice(authorization = token)
    }

    /**
     * cupTag and cupSlogan need only the token and each decode a list payload.
     */
    suspend fun cupTag(token: String): ApiBean<List<CupTagRespBean>> {
        return apiService.cupTag(authorization = token)
    }

    suspend fun cupSlogan(token: String): ApiBean<List<CupSloganRespBean>> {
        return apiService.cupSlogan(authorization = token)
    }
}
