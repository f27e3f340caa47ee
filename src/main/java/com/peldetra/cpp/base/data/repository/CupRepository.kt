/*
 * Serves cup data by forwarding most calls to CupDataSource. The main page, tag and slogan calls
 * instead return cold flows. Each flow reads a JSON-cached ApiBean from ApiResultDataSource, keyed
 * by endpoint path, and emits it. It then fetches from the remote source and stores and emits the
 * result only when status or data changed. A collector therefore receives one or two values, and
 * nothing runs until collection starts.
 */
package com.peldetra.cpp.base.data.repository

import com.peldetra.cpp.base.data.datasource.CupDataSource
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource
import com.peldetra.cpp.base.data.model.StatusDataRespBean
import com.peldetra.cpp.base.data.model.championship.CupDetailRespBean
import com.peldetra.cpp.base.data.model.championship.CupFetchPointsPriceRespBean
import com.peldetra.cpp.base.data.model.championship.CupInfoRespBean
import com.peldetra.cpp.base.data.model.championship.CupMainPageRespBean
import com.peldetra.cpp.base.data.model.championship.CupSloganRespBean
import com.peldetra.cpp.base.data.model.championship.CupTagRespBean
import com.peldetra.json.JsonUtil
import com.peldetra.network.core.ApiBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CupRepository(
    private val dataSource: CupDataSource,
    private val apiResultDataSource: ApiResultDataSource
) {

    // Emits the cached response first, then the remote one only if it differs, refreshing the cache.
    suspend fun cupMainPage(
        token: String,
        cid: String
    ): Flow<ApiBean<CupMainPageRespBean>> = flow {
        // The cid suffix gives each cid value its own cache entry; for example, cid "7" uses
        // "/ipet/cup/main/page_7".
        val key = "/ipet/cup/main/page_$cid"
        // The JsonType pairs ApiBean with its payload class so the cached JSON parses into the
        // typed generic; value is null when nothing usable is cached.
        val value = JsonUtil.toBean<ApiBean<CupMainPageRespBean>>(
            apiResultDataSource.getApiResult(key)?.result,
            JsonUtil.JsonType(ApiBean::class.java, CupMainPageRespBean::class.java)
        )
        value?.let { emit(it) }

        // Runs after the cached emit, so collectors see stored data while the network call is
        // pending; if this call throws, the flow ends after the cached value.
        val result = dataSource.cupMainPage(token)

        // For example, with no cache the result is stored and emitted once; an equal status and
        // data emits only the cached value; a changed status emits both.
        if (value == null || result.status != value.status || result.data != value.data) {
            // The whole ApiBean is saved so the next collection can parse it with the same type.
            apiResultDataSource.insertApiResult(key, JsonUtil.toJson(result))
            emit(result)
        }
    }

    /**
     * Plain pass-through calls with no caching.
     */
    suspend fun cupDetail(token: String, cupNo: String) = dataSource.cupDetail(token, cupNo)

    suspend fun cupRecommend(token: String) = dataSource.cupRecommend(token)

    suspend fun cupAddChampionInfo(
        token: String,
        cupNo: String,
        address: String,
        name: String,
        phoneNo: String,
    ) = dataSource.cupAddChampionInfo(token, cupNo, address, name, phoneNo)

    suspend fun cupTakePart(
        token: String,
        cupNo: String,
        workNo: String,
        costSalmonAmount: Long
    ) = dataSource.cupTakePart(token, cupNo, workNo, costSalmonAmount)

    suspend fun cupFetchPointsPrice(token: String) = dataSource.cupFetchPointsPrice(token)

    // Emits the cached response first, then the remote one only if it differs, refreshing the cache.
    suspend fun cupTag(
        token: String
    ): Flow<ApiBean<List<CupTagRespBean>>> = flow {
        val key = "/ipet/cup/tag"
        // The nested JsonTypes describes ApiBean<List<CupTagRespBean>>, so list elements
        // deserialize as CupTagRespBean.
        val value = JsonUtil.toBean<ApiBean<List<CupTagRespBean>>>(
            apiResultDataSource.getApiResult(key)?.result,
            JsonUtil.JsonTypes(
                ApiBean::class.java,
                JsonUtil.JsonType(List::class.java, CupTagRespBean::class.java)
            )
        )
        value?.let { emit(it) }

        val result = dataSource.cupTag(token)

        if (value == null || result.status != value.status || result.data != value.data) {
            apiResultDataSource.insertApiResult(key, JsonUtil.toJson(result))
            emit(result)
        }
    }

    // Emits the cached response first, then the remote one only if it differs, refreshing the cache.
    suspend fun cupSlogan(
        token: String
    ): Flow<ApiBean<List<CupSloganRespBean>>> = flow {
        val key = "/ipet/cup/slogan"
        val value = JsonUtil.toBean<ApiBean<List<CupSloganRespBean>>>(
            apiResultDataSource.getApiResult(key)?.result,
            JsonUtil.JsonTypes(
                ApiBean::class.java,
                JsonUtil.JsonType(List::class.java, CupSloganRespBean::class.java)
            )
        )
        value?.let { emit(it) }

        val result = dataSource.cupSlogan(token)

        // Slogan lists compare with !=, so list element equality decides whether a second value is
        // emitted.
        if (value == null || result.status != value.status || result.data != value.data) {
            apiResultDataSource.insertApiResult(key, JsonUtil.toJson(result))
            emit(result)
        }
    }
}
