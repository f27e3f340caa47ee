/*
 * Registers a Hilt module in the app-wide singleton component that builds each feature repository
 * from its data source. Every provider is scoped @Singleton, so the component creates each
 * repository once, on first request, and hands that same instance to every later injection point.
 * The Cup, User, Sticker and Message repositories also take an ApiResultDataSource, which stores
 * result strings keyed by url_params in api_table. The other repositories get only their own data
 * source. Each parameter type must be bindable in the graph, or Hilt fails the build.
 */
package com.peldetra.cpp.base.data.di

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
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource
import com.peldetra.cpp.base.data.repository.CommonRepository
import com.peldetra.cpp.base.data.repository.CupRepository
import com.peldetra.cpp.base.data.repository.DailyCupRepository
import com.peldetra.cpp.base.data.repository.DailyTaskRepository
import com.peldetra.cpp.base.data.repository.FeedbackRepository
import com.peldetra.cpp.base.data.repository.GiftRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.MessageRepository
import com.peldetra.cpp.base.data.repository.PkRepository
import com.peldetra.cpp.base.data.repository.ShareRepository
import com.peldetra.cpp.base.data.repository.StickerRepository
import com.peldetra.cpp.base.data.repository.UserRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * 提供Repository
 */
@InstallIn(SingletonComponent::class)
@Module
object RepositoryHiltModule {

    /**
     * Depends only on LoginDataSource, which Hilt resolves before it calls this provider.
     */
    @Provides
    @Singleton
    fun provideLoginRepository(dataSource: LoginDataSource): LoginRepository {
        return LoginRepository(dataSource)
    }

    @Provides
    @Singleton
    fun provideFeedbackRepository(dataSource: FeedbackDataSource): FeedbackRepository {
        return FeedbackRepository(dataSource)
    }

    /**
     * Besides CupDataSource, this provider passes in ApiResultDataSource so the repository can
     * read and write rows in api_table.
     */
    @Provides
    @Singleton
    fun provideCupRepository(
        dataSource: CupDataSource,
        apiResultDataSource: ApiResultDataSource,
    ): CupRepository {
        return CupRepository(dataSource, apiResultDataSource)
    }

    /**
     * Uses the same two-source wiring as the cup provider: the user data source plus the api_table
     * store.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        dataSource: UserDataSource,
        apiResultDataSource: ApiResultDataSource,
    ): UserRepository {
        return UserRepository(dataSource, apiResultDataSource)
    }

    @Provides
    @Singleton
    fun providePkRepository(dataSource: PkDataSource): PkRepository {
        return PkRepository(dataSource)
    }

    @Provides
    @Singleton
    fun provideCommonRepository(dataSource: CommonDataSource): CommonRepository {
        return CommonRepository(dataSource)
    }

    /**
     * The api_table store is passed as the second argument, after the sticker data source.
     */
    @Provides
    @Singleton
    fun provideStickerRepository(
        dataSource: StickerDataSource,
        apiResultDataSource: ApiResultDataSource,
    ): StickerRepository {
        return StickerRepository(dataSource, apiResultDataSource)
    }

    /**
     * The message repository follows the same two-argument pattern.
     */
    @Provides
    @Singleton
    fun provideMessageRepository(
        dataSource: MessageDataSource,
        apiResultDataSource: ApiResultDataSource,
    ): MessageRepository {
        return MessageRepository(dataSource, apiResultDataSource)
    }

    /**
     * The share, daily cup, gift and daily task repositories below are single-dependency
     * singletons, like login.
     */
    @Provides
    @Singleton
    fun provideShareRepository(dataSource: ShareDataSource): ShareRepository {
        return ShareRepository(dataSource)
    }

    @Provides
    @Singleton
    fun provideDailyCupRepository(dataSource: DailyCupDataSource): DailyCupRepository {
        return DailyCupRepository(dataSource)
    }

    @Provides
    @Singleton
    fun provideGiftRepository(dataSource: GiftDataSource): GiftRepository {
        return GiftRepository(dataSource)
    }

    @Provides
    @Singleton
    fun provideDailyTaskRepository(dataSource: DailyTaskDataSource): DailyTaskRepository {
        return DailyTaskRepository(dataSource)
    }
}
