/*
 * Builds a StickerDataSource from the StickerApiService supplied by the sticker API factory,
 * through DataSourceHiltModule. It rejects a null result, which puts it between the
 * Retrofit-backed service and any sticker consumers.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.StickerApiService;
import com.peldetra.cpp.base.data.datasource.StickerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvideStickerDataSourceFactory implements Factory<StickerDataSource> {
  /**
   * Resolved only when get() is invoked.
   */
  private final Provider<StickerApiService> apiServiceProvider;

  public DataSourceHiltModule_ProvideStickerDataSourceFactory(Provider<StickerApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StickerDataSource get() {
    // Every call obtains the API service again and passes it to the module, with no instance held.
    return provideStickerDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvideStickerDataSourceFactory create(Provider<StickerApiService> apiServiceProvider) {
    return new DataSourceHiltModule_ProvideStickerDataSourceFactory(apiServiceProvider);
  }

  public static StickerDataSource provideStickerDataSource(StickerApiService apiService) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.provideStickerDataSource(apiService));
  }
}
