/*
 * Creates a DailyCupDataSource from a DailyCupApiService using DataSourceHiltModule, and guards
 * against a null return. Injection goes through get(), while the static method serves callers that
 * already hold the service.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.DailyCupApiService;
import com.peldetra.cpp.base.data.datasource.DailyCupDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvideDailyCupDataSourceFactory implements Factory<DailyCupDataSource> {
  /**
   * The API service is not requested until get() runs.
   */
  private final Provider<DailyCupApiService> apiServiceProvider;

  public DataSourceHiltModule_ProvideDailyCupDataSourceFactory(Provider<DailyCupApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DailyCupDataSource get() {
    // Nothing is memoised, so every call resolves the service and invokes the module.
    return provideDailyCupDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvideDailyCupDataSourceFactory create(Provider<DailyCupApiService> apiServiceProvider) {
    return new DataSourceHiltModule_ProvideDailyCupDataSourceFactory(apiServiceProvider);
  }

  public static DailyCupDataSource provideDailyCupDataSource(DailyCupApiService apiService) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.provideDailyCupDataSource(apiService));
  }
}
