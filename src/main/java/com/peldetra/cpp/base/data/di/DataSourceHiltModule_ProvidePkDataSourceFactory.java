/*
 * Supplies a PkDataSource by handing a PkApiService to DataSourceHiltModule and checking the
 * result for null. The pk repository factory consumes its output.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.PkApiService;
import com.peldetra.cpp.base.data.datasource.PkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvidePkDataSourceFactory implements Factory<PkDataSource> {
  /**
   * Resolved on demand in get().
   */
  private final Provider<PkApiService> apiServiceProvider;

  public DataSourceHiltModule_ProvidePkDataSourceFactory(Provider<PkApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PkDataSource get() {
    // Each call re-resolves the API service and calls the module again.
    return providePkDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvidePkDataSourceFactory create(Provider<PkApiService> apiServiceProvider) {
    return new DataSourceHiltModule_ProvidePkDataSourceFactory(apiServiceProvider);
  }

  public static PkDataSource providePkDataSource(PkApiService apiService) {
    // Null from the module produces NullPointerException instead of a null data source.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.providePkDataSource(apiService));
  }
}
