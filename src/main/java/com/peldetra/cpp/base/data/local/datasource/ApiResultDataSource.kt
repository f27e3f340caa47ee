/*
 * Wraps ApiResultDao, stamping each stored result with the current time and passing lookups
 * straight through.
 */
package com.peldetra.cpp.base.data.local.datasource

import com.peldetra.cpp.base.data.local.dao.ApiResultDao
import com.peldetra.cpp.base.data.local.entity.ApiResultEntity

class ApiResultDataSource constructor(private val apiService: ApiResultDao) {

    /**
     * Stores the time in whole seconds, so 12345678 ms becomes 12345. A repeated key replaces the
     * old row and its time.
     */
    suspend fun insertApiResult(url_params: String, result: String?) {
        apiService.insertApiResult(
            ApiResultEntity(
                url_params,
                result,
                System.currentTimeMillis() / 1000
            )
        )
    }

    suspend fun getApiResult(url_params: String): ApiResultEntity? {
        return apiService.getApiResult(url_params)
    }

}
