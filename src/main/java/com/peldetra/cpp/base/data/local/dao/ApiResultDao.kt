/*
 * Room DAO for api_table, with one suspend write and one suspend lookup by key.
 */
package com.peldetra.cpp.base.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.peldetra.cpp.base.data.local.entity.ApiResultEntity

@Dao
interface ApiResultDao {

    /**
     * REPLACE makes an insert with an existing url_params overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApiResult(apiResult: ApiResultEntity)

    /**
     * Returns null when no row has this key.
     */
    @Query("select * from api_table where url_params=:url_params")
    suspend fun getApiResult(url_params: String): ApiResultEntity?
}
