/*
 * Produces a UserDataSource from the UserApiService that the user API factory supplies, through
 * DataSourceHiltModule, with a null check. The factory path and the static path run identically.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.UserApiService;
import com.peldetra.cpp.base.data.datasource.UserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvideUserDataSourceFactory implements Factory<UserDataSource> {
  /**
   * Provider resolved lazily per get().
   */
  private final Provider<UserApiService> apiServiceProvider;

  public DataSourceHiltModule_ProvideUserDataSourceFactory(Provider<UserApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserDataSource get() {
    // Each invocation resolves the service and calls the module anew.
    return provideUserDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvideUserDataSourceFactory create(Provider<UserApiService> apiServiceProvider) {
    return new DataSourceHiltModule_ProvideUserDataSourceFactory(apiServiceProvider);
  }

  public static UserDataSource provideUserDataSource(UserApiService apiService) {
    // A null return from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.provideUserDataSource(apiService));
  }
}
