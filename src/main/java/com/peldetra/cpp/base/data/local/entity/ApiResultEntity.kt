/*
 * A row of api_table: a nullable result string keyed by url_params, with the time it was saved, in
 * seconds.
 */
package com.peldetra.cpp.base.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "api_table")
data class ApiResultEntity constructor(
    @PrimaryKey
    val url_params: String,
    @ColumnInfo(name = "result")
    val result: String?,
    @ColumnInfo(name = "time_s")
    val time_s: Long?,
)
