/*
 * Builds a PkRepository from a PkDataSource via RepositoryHiltModule and refuses null. It is the
 * top of the pk chain, which runs from API service to data source to repository.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.datasource.PkDataSource;
import com.peldetra.cpp.base.data.repository.PkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryHiltModule_ProvidePkRepositoryFactory implements Factory<PkRepository> {
  /**
   * Resolved lazily within get().
   */
  private final Provider<PkDataSource> dataSourceProvider;

  public RepositoryHiltModule_ProvidePkRepositoryFactory(Provider<PkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PkRepository get() {
    // Each call resolves the data source and invokes the module again, with no retained instance.
    return providePkRepository(dataSourceProvider.get());
  }

  public static RepositoryHiltModule_ProvidePkRepositoryFactory create(Provider<PkDataSource> dataSourceProvider) {
    return new RepositoryHiltModule_ProvidePkRepositoryFactory(dataSourceProvider);
  }

  public static PkRepository providePkRepository(PkDataSource dataSource) {
    // checkNotNullFromProvides turns a null into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryHiltModule.INSTANCE.providePkRepository(dataSource));
  }
}
