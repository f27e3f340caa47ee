/*
 * Creates a DailyCupRepository from a DailyCupDataSource via RepositoryHiltModule and guards
 * against null. It is the top of the daily cup chain, which runs from API service to data source
 * to repository.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.datasource.DailyCupDataSource;
import com.peldetra.cpp.base.data.repository.DailyCupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryHiltModule_ProvideDailyCupRepositoryFactory implements Factory<DailyCupRepository> {
  /**
   * Queried lazily, only in get().
   */
  private final Provider<DailyCupDataSource> dataSourceProvider;

  public RepositoryHiltModule_ProvideDailyCupRepositoryFactory(Provider<DailyCupDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DailyCupRepository get() {
    // Each call resolves the data source and invokes the module again, keeping no instance.
    return provideDailyCupRepository(dataSourceProvider.get());
  }

  public static RepositoryHiltModule_ProvideDailyCupRepositoryFactory create(Provider<DailyCupDataSource> dataSourceProvider) {
    return new RepositoryHiltModule_ProvideDailyCupRepositoryFactory(dataSourceProvider);
  }

  public static DailyCupRepository provideDailyCupRepository(DailyCupDataSource dataSource) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryHiltModule.INSTANCE.provideDailyCupRepository(dataSource));
  }
}
