/*
 * Supplies a UserRepository on request by pulling a UserDataSource and an ApiResultDataSource from
 * their providers and handing both to RepositoryHiltModule's provideUserRepository. The instance
 * method get() only reads the providers; the static provideUserRepository does the module call and
 * the null check, so both paths share one rule.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.datasource.UserDataSource;
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryHiltModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<UserDataSource> dataSourceProvider;

  private final Provider<ApiResultDataSource> apiResultDataSourceProvider;

  public RepositoryHiltModule_ProvideUserRepositoryFactory(
      Provider<UserDataSource> dataSourceProvider,
      Provider<ApiResultDataSource> apiResultDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiResultDataSourceProvider = apiResultDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // Both providers are read on every call and the repository is rebuilt each time; this factory
    // holds no instance of its own.
    return provideUserRepository(dataSourceProvider.get(), apiResultDataSourceProvider.get());
  }

  public static RepositoryHiltModule_ProvideUserRepositoryFactory create(
      Provider<UserDataSource> dataSourceProvider,
      Provider<ApiResultDataSource> apiResultDataSourceProvider) {
    return new RepositoryHiltModule_ProvideUserRepositoryFactory(dataSourceProvider, apiResultDataSourceProvider);
  }

  public static UserRepository provideUserRepository(UserDataSource dataSource,
      ApiResultDataSource apiResultDataSource) {
    // A null result from the module method is turned into a NullPointerException here instead of
    // being passed on.
    return Preconditions.checkNotNullFromProvides(RepositoryHiltModule.INSTANCE.provideUserRepository(dataSource, apiResultDataSource));
  }
}
