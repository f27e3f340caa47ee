/*
 * Hilt module that builds one Room database for the lifetime of the singleton component and
 * exposes its DAO.
 */
package com.peldetra.cpp.base.data.di

import android.content.Context

import androidx.room.Room

import com.peldetra.cpp.base.data.local.dao.ApiResultDao
import com.peldetra.cpp.base.data.local.database.AppDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object RoomHiltModule {

    @Provides
    @Singleton
    fun provideAppDataBase(@ApplicationContext context: Context): AppDatabase {
        // Builds with the application context, so the singleton database holds no Activity. The
        // file name papetcpp.db fixes where the data persists across launches.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java, "papetcpp.db"
        ).build()
    }

    /**
     * The DAO comes from the singleton database, so every injection works against that one
     * database.
     */
    @Provides
    @Singleton
    fun providerApiResultDao(appDataBase: AppDatabase): ApiResultDao {
        return appDataBase.apiResultDao()
    }
}
