/*
 * Turns a CupApiService into a CupDataSource via DataSourceHiltModule and null-checks the result.
 * The cup repository factory pairs this data source with the cached-result data source.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.CupApiService;
import com.peldetra.cpp.base.data.datasource.CupDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvideCupDataSourceFactory implements Factory<CupDataSource> {
  /**
   * Read lazily, inside get() only.
   */
  private final Provider<CupApiService> apiServiceProvider;

  public DataSourceHiltModule_ProvideCupDataSourceFactory(Provider<CupApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CupDataSource get() {
    // Each call asks the provider again and builds through the module again.
    return provideCupDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvideCupDataSourceFactory create(Provider<CupApiService> apiServiceProvider) {
    return new DataSourceHiltModule_ProvideCupDataSourceFactory(apiServiceProvider);
  }

  public static CupDataSource provideCupDataSource(CupApiService apiService) {
    // A null module result surfaces as NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.provideCupDataSource(apiService));
  }
}
