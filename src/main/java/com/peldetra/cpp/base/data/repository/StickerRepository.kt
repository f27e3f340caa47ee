/*
 * Serves sticker categories and sticker pages as flows that replay a JSON-cached API response
 * before fetching fresh data. Each query reads a stored string by a path-like key, parses it into
 * a typed ApiBean and emits it. It then calls the data source, and writes back and emits the
 * response only when its status or data differs from the cache, so collectors get one or two
 * values.
 */
package com.peldetra.cpp.base.data.repository

import com.peldetra.cpp.base.data.datasource.StickerDataSource
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource
import com.peldetra.cpp.base.data.model.PagingRespBean
import com.peldetra.cpp.base.data.model.sticker.StickerCategoryInfoRespBean
import com.peldetra.cpp.base.data.model.sticker.StickerInfoRespBean
import com.peldetra.json.JsonUtil
import com.peldetra.network.core.ApiBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StickerRepository(private val dataSource: StickerDataSource, private val apiResultDataSource: ApiResultDataSource) {

  // Emits the cached result first, then the remote one if it differs from the cache (which is then updated).
  suspend fun stickerCategoryListQuery(token: String): Flow<ApiBean<List<StickerCategoryInfoRespBean>>> = flow {
    // The key is fixed, so every token shares the single cached category list.
    val cacheKey = "/ipet/sticker/category/list/query"
    val localResult: ApiBean<List<StickerCategoryInfoRespBean>>?
    localResult = JsonUtil.toBean(
      apiResultDataSource.getApiResult(cacheKey)?.result,
      JsonUtil.JsonTypes(ApiBean::class.java, JsonUtil.JsonType(List::class.java, StickerCategoryInfoRespBean::class.java))
    )
    localResult?.let { emit(it) }
    dataSource.stickerCategoryListQuery(token).let {
      // A null cache always forces a write and an emit; list equality compares the parsed beans
      // element by element.
      if (localResult == null || localResult.status != it.status || localResult.data != it.data) {
        apiResultDataSource.insertApiResult(cacheKey, JsonUtil.toJson(it))
        emit(it)
      }
    }
  }

  // Only the first page is cached; later pages come straight from the remote source.
  suspend fun stickerListQuery(token: String, categoryId: Int, pageNo: Int, pageSize: Int): Flow<ApiBean<PagingRespBean<StickerInfoRespBean>>> = flow {
    if (pageNo == 1) {
      // The category id keeps each category's first page apart, for example category 7 uses the
      // key ending in _7.
      val cacheKey = "/ipet/sticker/list/query_${categoryId}"
      val localResult: ApiBean<PagingRespBean<StickerInfoRespBean>>? = JsonUtil.toBean(
        apiResultDataSource.getApiResult(cacheKey)?.result,
        JsonUtil.JsonTypes(ApiBean::class.java, JsonUtil.JsonType(PagingRespBean::class.java, StickerInfoRespBean::class.java))
      )
      localResult?.let { emit(it) }
      dataSource.stickerListQuery(token, categoryId, pageNo, pageSize).let {
        // When the cache and the remote response match, the cached value is the only one
        // collectors see.
        if (localResult == null || localResult.status != it.status || localResult.data != it.data) {
          apiResultDataSource.insertApiResult(cacheKey, JsonUtil.toJson(it))
          emit(it)
        }
      }
    } else {
      // Pages after the first emit exactly one value and never touch the cache.
      emit(dataSource.stickerListQuery(token, categoryId, pageNo, pageSize))
    }
  }

}
