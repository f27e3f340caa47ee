/*
 * Supplies one Retrofit-generated implementation per API interface to the Hilt singleton graph.
 * Each provider takes the shared Retrofit instance and calls create on the interface class.
 * Because of @Singleton, Hilt builds each service once and reuses it. DataSourceHiltModule then
 * injects these services into the data sources, so a new API interface needs a provider here
 * before any data source can depend on it.
 */
package com.peldetra.cpp.base.data.di

import com.peldetra.cpp.base.data.apiservice.CommonApiService
import com.peldetra.cpp.base.data.apiservice.CupApiService
import com.peldetra.cpp.base.data.apiservice.DailyCupApiService
import com.peldetra.cpp.base.data.apiservice.DailyTaskApiService
import com.peldetra.cpp.base.data.apiservice.FeedbackApiService
import com.peldetra.cpp.base.data.apiservice.GiftApiService
import com.peldetra.cpp.base.data.apiservice.MessageApiService
import com.peldetra.cpp.base.data.apiservice.PkApiService
import com.peldetra.cpp.base.data.apiservice.ShareApiService
import com.peldetra.cpp.base.data.apiservice.StickerApiService
import com.peldetra.cpp.base.data.apiservice.UserApiService
import com.peldetra.cpp.base.data.apiservice.ValidateApiService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Installed in SingletonComponent, so every service provided here lives as long as the application
 * component.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object ApiServiceHiltModule {

    @Provides
    @Singleton
    fun provideValidateApiService(retrofit: Retrofit): ValidateApiService {
        // Retrofit.create builds a proxy that turns the interface's annotated methods into HTTP
        // calls, using the Retrofit instance's base URL and converters. The same pattern repeats
        // in every provider below.
        return retrofit.create(ValidateApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideFeedbackApiService(retrofit: Retrofit): FeedbackApiService {
        return retrofit.create(FeedbackApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideCupApiService(retrofit: Retrofit): CupApiService {
        return retrofit.create(CupApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideUserApiService(retrofit: Retrofit): UserApiService {
        return retrofit.create(UserApiService::class.java)
    }

    @Provides
    @Singleton
    fun providePkApiService(retrofit: Retrofit): PkApiService {
        return retrofit.create(PkApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideCommonApiService(retrofit: Retrofit): CommonApiService {
        return retrofit.create(CommonApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideStickerApiService(retrofit: Retrofit): StickerApiService {
        return retrofit.create(StickerApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideMessageApiService(retrofit: Retrofit): MessageApiService {
        return retrofit.create(MessageApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideShareApiService(retrofit: Retrofit): ShareApiService {
        return retrofit.create(ShareApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideDailyCupApiService(retrofit: Retrofit): DailyCupApiService {
        return retrofit.create(DailyCupApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideGiftApiService(retrofit: Retrofit): GiftApiService {
        return retrofit.create(GiftApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideDailyTaskApiService(retrofit: Retrofit): DailyTaskApiService {
        // DailyTaskApiService is consumed by DailyTaskDataSource in DataSourceHiltModule.
        return retrofit.create(DailyTaskApiService::class.java)
    }
}
