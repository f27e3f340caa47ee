/*
 * Builds a LoginRepository from the LoginDataSource, which itself rests on ValidateApiService, via
 * RepositoryHiltModule, and refuses a null result.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.datasource.LoginDataSource;
import com.peldetra.cpp.base.data.repository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryHiltModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  /**
   * Read only inside get(), so the login data source and its API service are not built early.
   */
  private final Provider<LoginDataSource> dataSourceProvider;

  public RepositoryHiltModule_ProvideLoginRepositoryFactory(Provider<LoginDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    // Every invocation re-resolves the data source and calls the module, with no caching here.
    return provideLoginRepository(dataSourceProvider.get());
  }

  public static RepositoryHiltModule_ProvideLoginRepositoryFactory create(Provider<LoginDataSource> dataSourceProvider) {
    return new RepositoryHiltModule_ProvideLoginRepositoryFactory(dataSourceProvider);
  }

  public static LoginRepository provideLoginRepository(LoginDataSource dataSource) {
    // A null module result surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryHiltModule.INSTANCE.provideLoginRepository(dataSource));
  }
}
