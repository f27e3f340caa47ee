/*
 * Wraps a ShareApiService in a ShareDataSource through DataSourceHiltModule, failing on null.
 * get() serves graph injection, and the static method offers the same build for a caller holding
 * the service.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.ShareApiService;
import com.peldetra.cpp.base.data.datasource.ShareDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvideShareDataSourceFactory implements Factory<ShareDataSource> {
  /**
   * Read lazily, only within get().
   */
  private final Provider<ShareApiService> apiServiceProvider;

  public DataSourceHiltModule_ProvideShareDataSourceFactory(Provider<ShareApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ShareDataSource get() {
    // Fetches the service and runs the module method on every invocation, keeping nothing.
    return provideShareDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvideShareDataSourceFactory create(Provider<ShareApiService> apiServiceProvider) {
    return new DataSourceHiltModule_ProvideShareDataSourceFactory(apiServiceProvider);
  }

  public static ShareDataSource provideShareDataSource(ShareApiService apiService) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.provideShareDataSource(apiService));
  }
}
