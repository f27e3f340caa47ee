/*
 * Supplies a DailyTaskDataSource built from a DailyTaskApiService by DataSourceHiltModule, and
 * checks that the result is not null. The daily task repository factory consumes what it produces,
 * forming the data-source layer beneath it.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.DailyTaskApiService;
import com.peldetra.cpp.base.data.datasource.DailyTaskDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvideDailyTaskDataSourceFactory implements Factory<DailyTaskDataSource> {
  /**
   * Stored at construction and resolved only on demand.
   */
  private final Provider<DailyTaskApiService> apiServiceProvider;

  public DataSourceHiltModule_ProvideDailyTaskDataSourceFactory(Provider<DailyTaskApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DailyTaskDataSource get() {
    // Each invocation obtains the API service and runs the module method again.
    return provideDailyTaskDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvideDailyTaskDataSourceFactory create(Provider<DailyTaskApiService> apiServiceProvider) {
    return new DataSourceHiltModule_ProvideDailyTaskDataSourceFactory(apiServiceProvider);
  }

  public static DailyTaskDataSource provideDailyTaskDataSource(DailyTaskApiService apiService) {
    // If the module returns null, NullPointerException is thrown rather than passing null onward.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.provideDailyTaskDataSource(apiService));
  }
}
