/*
 * Room database whose only table is api_table, reached through apiResultDao.
 */
package com.peldetra.cpp.base.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.peldetra.cpp.base.data.local.dao.ApiResultDao
import com.peldetra.cpp.base.data.local.entity.ApiResultEntity

/**
 * Any change to ApiResultEntity needs a higher version and a migration, because Room rejects a
 * schema that differs at the same version.
 */
@Database(
    entities = [
        ApiResultEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun apiResultDao(): ApiResultDao
}
