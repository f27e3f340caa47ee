/*
 * Binds each remote data source to the API service it wraps, and ApiResultDataSource to its DAO,
 * as singletons in the Hilt application graph. Each provider simply calls the data source's
 * constructor with the injected dependency, so every data source shares the one service instance
 * from ApiServiceHiltModule. When a data source is first requested, Hilt creates its service
 * first, and Retrofit before that, resolving the order itself.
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
import com.peldetra.cpp.base.data.datasource.CommonDataSource
import com.peldetra.cpp.base.data.datasource.CupDataSource
import com.peldetra.cpp.base.data.datasource.DailyCupDataSource
import com.peldetra.cpp.base.data.datasource.DailyTaskDataSource
import com.peldetra.cpp.base.data.datasource.FeedbackDataSource
import com.peldetra.cpp.base.data.datasource.GiftDataSource
import com.peldetra.cpp.base.data.datasource.LoginDataSource
import com.peldetra.cpp.base.data.datasource.MessageDataSource
import com.peldetra.cpp.base.data.datasource.PkDataSource
import com.peldetra.cpp.base.data.datasource.ShareDataSource
import com.peldetra.cpp.base.data.datasource.StickerDataSource
import com.peldetra.cpp.base.data.datasource.UserDataSource
import com.peldetra.cpp.base.data.local.dao.ApiResultDao
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * This module is separate from ApiServiceHiltModule, but both install into SingletonComponent.
 * Hilt therefore merges their bindings, which lets a data source here depend on a service provided
 * by the other module.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object DataSourceHiltModule {

    @Provides
    @Singleton
    fun provideLoginDataSource(apiService: ValidateApiService): LoginDataSource {
        return LoginDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideFeedbackDataSource(apiService: FeedbackApiService): FeedbackDataSource {
        return FeedbackDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideCupDataSource(apiService: CupApiService): CupDataSource {
        return CupDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideUserDataSource(apiService: UserApiService): UserDataSource {
        // Because UserDataSource is @Singleton, every consumer gets the same instance, and through
        // it the same UserApiService.
        return UserDataSource(apiService)
    }

    @Provides
    @Singleton
    fun providePkDataSource(apiService: PkApiService): PkDataSource {
        return PkDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideCommonDataSource(apiService: CommonApiService): CommonDataSource {
        return CommonDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideStickerDataSource(apiService: StickerApiService): StickerDataSource {
        // StickerDataSource fills in its platform constant itself, so nothing about stickers is
        // configured here.
        return StickerDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideMessageDataSource(apiService: MessageApiService): MessageDataSource {
        return MessageDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideShareDataSource(apiService: ShareApiService): ShareDataSource {
        return ShareDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideDailyCupDataSource(apiService: DailyCupApiService): DailyCupDataSource {
        return DailyCupDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideGiftDataSource(apiService: GiftApiService): GiftDataSource {
        return GiftDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideDailyTaskDataSource(apiService: DailyTaskApiService): DailyTaskDataSource {
        return DailyTaskDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideApiResultDataSource(apiService: ApiResultDao): ApiResultDataSource {
        return ApiResultDataSource(apiService)
    }

}
