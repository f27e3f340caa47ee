/*
 * Builds the LoginDataSource on top of ValidateApiService, not a login-named service, via
 * DataSourceHiltModule, and null-checks the result. The login repository factory consumes this
 * data source.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.ValidateApiService;
import com.peldetra.cpp.base.data.datasource.LoginDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvideLoginDataSourceFactory implements Factory<LoginDataSource> {
  /**
   * Holds the ValidateApiService provider, matching the parameter type of the module's
   * provideLoginDataSource.
   */
  private final Provider<ValidateApiService> apiServiceProvider;

  public DataSourceHiltModule_ProvideLoginDataSourceFactory(Provider<ValidateApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginDataSource get() {
    // The service is obtained at call time, and each call goes through the module again.
    return provideLoginDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvideLoginDataSourceFactory create(Provider<ValidateApiService> apiServiceProvider) {
    return new DataSourceHiltModule_ProvideLoginDataSourceFactory(apiServiceProvider);
  }

  public static LoginDataSource provideLoginDataSource(ValidateApiService apiService) {
    // A null from the module is reported as NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.provideLoginDataSource(apiService));
  }
}
