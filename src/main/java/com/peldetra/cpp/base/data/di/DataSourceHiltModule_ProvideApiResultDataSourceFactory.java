/*
 * Builds an ApiResultDataSource on top of the ApiResultDao, the local database access object, by
 * calling DataSourceHiltModule and null-checking the result. Both the cup and the message
 * repository factories consume this data source.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.local.dao.ApiResultDao;
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvideApiResultDataSourceFactory implements Factory<ApiResultDataSource> {
  /**
   * Despite its name, this holds a Provider of ApiResultDao, not of a remote API service.
   */
  private final Provider<ApiResultDao> apiServiceProvider;

  public DataSourceHiltModule_ProvideApiResultDataSourceFactory(Provider<ApiResultDao> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiResultDataSource get() {
    // The DAO is fetched at call time, and each call invokes the module again.
    return provideApiResultDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvideApiResultDataSourceFactory create(Provider<ApiResultDao> apiServiceProvider) {
    return new DataSourceHiltModule_ProvideApiResultDataSourceFactory(apiServiceProvider);
  }

  public static ApiResultDataSource provideApiResultDataSource(ApiResultDao apiService) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.provideApiResultDataSource(apiService));
  }
}
