/*
 * Produces a GiftDataSource by passing a GiftApiService to DataSourceHiltModule and rejecting
 * null. It sits between the API service factories and the gift repository factory.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.GiftApiService;
import com.peldetra.cpp.base.data.datasource.GiftDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvideGiftDataSourceFactory implements Factory<GiftDataSource> {
  /**
   * Provider queried lazily, once per get().
   */
  private final Provider<GiftApiService> apiServiceProvider;

  public DataSourceHiltModule_ProvideGiftDataSourceFactory(Provider<GiftApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GiftDataSource get() {
    // Resolves the service and calls the module on every call, with no caching in this class.
    return provideGiftDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvideGiftDataSourceFactory create(Provider<GiftApiService> apiServiceProvider) {
    return new DataSourceHiltModule_ProvideGiftDataSourceFactory(apiServiceProvider);
  }

  public static GiftDataSource provideGiftDataSource(GiftApiService apiService) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.provideGiftDataSource(apiService));
  }
}
