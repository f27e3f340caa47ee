/*
 * Wraps a CommonApiService in a CommonDataSource through DataSourceHiltModule and rejects a null
 * result. The CommonDataSource produced here is the input for the common repository factory, which
 * forms the next layer.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.CommonApiService;
import com.peldetra.cpp.base.data.datasource.CommonDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvideCommonDataSourceFactory implements Factory<CommonDataSource> {
  /**
   * Consulted only when get() is called.
   */
  private final Provider<CommonApiService> apiServiceProvider;

  public DataSourceHiltModule_ProvideCommonDataSourceFactory(Provider<CommonApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CommonDataSource get() {
    // Retrieves the API service and calls the module afresh on every invocation, keeping no
    // instance.
    return provideCommonDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvideCommonDataSourceFactory create(Provider<CommonApiService> apiServiceProvider) {
    return new DataSourceHiltModule_ProvideCommonDataSourceFactory(apiServiceProvider);
  }

  public static CommonDataSource provideCommonDataSource(CommonApiService apiService) {
    // Fails with NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.provideCommonDataSource(apiService));
  }
}
