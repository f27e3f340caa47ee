/*
 * Builds a CommonRepository from a CommonDataSource via RepositoryHiltModule and refuses a null
 * result. It completes the chain from common API service to data source to repository.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.datasource.CommonDataSource;
import com.peldetra.cpp.base.data.repository.CommonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryHiltModule_ProvideCommonRepositoryFactory implements Factory<CommonRepository> {
  /**
   * Only resolved inside get(), so the data source is not built until a repository is requested.
   */
  private final Provider<CommonDataSource> dataSourceProvider;

  public RepositoryHiltModule_ProvideCommonRepositoryFactory(Provider<CommonDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CommonRepository get() {
    // No instance is retained, so each call re-resolves the data source and calls the module.
    return provideCommonRepository(dataSourceProvider.get());
  }

  public static RepositoryHiltModule_ProvideCommonRepositoryFactory create(Provider<CommonDataSource> dataSourceProvider) {
    return new RepositoryHiltModule_ProvideCommonRepositoryFactory(dataSourceProvider);
  }

  public static CommonRepository provideCommonRepository(CommonDataSource dataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryHiltModule.INSTANCE.provideCommonRepository(dataSource));
  }
}
