/*
 * Wraps the daily cup data source. The start info and config queries come back as cold Flows: each
 * runs its data source call only when collected, then emits the single ApiBean result. Taking part
 * is a plain suspend call that returns the bean directly. The repository also holds a mutable
 * Boolean flag that callers can read and set.
 */
package com.peldetra.cpp.base.data.repository

import com.peldetra.cpp.base.data.datasource.DailyCupDataSource
import com.peldetra.cpp.base.data.model.daily.DailyCupQueryConfigRespBean
import com.peldetra.cpp.base.data.model.daily.DailyCupStartInfoOrDetailRespBean
import com.peldetra.network.core.ApiBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DailyCupRepository(private val dataSource: DailyCupDataSource) {

    /**
     * The JvmName annotations set the Java accessors to getIsTakePort and setIsTakePort instead of
     * Kotlin's default isTakePort and setTakePort.
     */
    @get:JvmName("getIsTakePort")
    @set:JvmName("setIsTakePort")
    var isTakePort: Boolean = false

    suspend fun dailyCupStartInfoOrDetail(
        token: String,
        isTakePart: Boolean
    ): Flow<ApiBean<DailyCupStartInfoOrDetailRespBean>> = flow {
        // This runs on each collection, so collecting the same flow twice makes two data source
        // calls.
        val result = dataSource.dailyCupStartInfoOrDetail(token, isTakePart)
        emit(result)
    }

    suspend fun dailyCupTakePart(
        token: String,
        configCode: String?,
        promoterWorkNo: String?,
        rivalWorkNo: String?
    ): ApiBean<String> {
        return dataSource.dailyCupTakePart(token, configCode, promoterWorkNo, rivalWorkNo)
    }


    suspend fun dailyCupQueryConfig(
        token: String
    ): Flow<ApiBean<List<DailyCupQueryConfigRespBean>>> = flow {
        val result = dataSource.dailyCupQueryConfig(token)
        emit(result)
    }
}
