/*
 * Builds a CupRepository from two inputs: the remote CupDataSource and the ApiResultDataSource
 * backed by the local api_table DAO. Both are passed to RepositoryHiltModule, and the result is
 * null-checked. This makes the cup repository one of two factories shown that combine network and
 * local cached-result sources.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.datasource.CupDataSource;
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource;
import com.peldetra.cpp.base.data.repository.CupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryHiltModule_ProvideCupRepositoryFactory implements Factory<CupRepository> {
  /**
   * Supplies the remote cup data source, which is the first argument to the module.
   */
  private final Provider<CupDataSource> dataSourceProvider;

  /**
   * Supplies the local cached-result data source, which is the second argument to the module.
   */
  private final Provider<ApiResultDataSource> apiResultDataSourceProvider;

  public RepositoryHiltModule_ProvideCupRepositoryFactory(Provider<CupDataSource> dataSourceProvider,
      Provider<ApiResultDataSource> apiResultDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiResultDataSourceProvider = apiResultDataSourceProvider;
  }

  @Override
  public CupRepository get() {
    // Resolves the remote source first and then the local one, in the parameter order of the
    // module method. Nothing is cached between calls.
    return provideCupRepository(dataSourceProvider.get(), apiResultDataSourceProvider.get());
  }

  public static RepositoryHiltModule_ProvideCupRepositoryFactory create(Provider<CupDataSource> dataSourceProvider,
      Provider<ApiResultDataSource> apiResultDataSourceProvider) {
    // Argument order must match the constructor: the remote data source first, then the
    // cached-result source.
    return new RepositoryHiltModule_ProvideCupRepositoryFactory(dataSourceProvider, apiResultDataSourceProvider);
  }

  public static CupRepository provideCupRepository(CupDataSource dataSource, ApiResultDataSource apiResultDataSource) {
    // A null from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryHiltModule.INSTANCE.provideCupRepository(dataSource, apiResultDataSource));
  }
}
