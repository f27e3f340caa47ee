/*
 * Produces a GiftRepository from a GiftDataSource via RepositoryHiltModule with a null check. The
 * factory's get() and the static method differ only in where the data source comes from.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.datasource.GiftDataSource;
import com.peldetra.cpp.base.data.repository.GiftRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryHiltModule_ProvideGiftRepositoryFactory implements Factory<GiftRepository> {
  /**
   * Provider queried lazily, per get().
   */
  private final Provider<GiftDataSource> dataSourceProvider;

  public RepositoryHiltModule_ProvideGiftRepositoryFactory(Provider<GiftDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GiftRepository get() {
    // Each call resolves the data source and runs the module method again.
    return provideGiftRepository(dataSourceProvider.get());
  }

  public static RepositoryHiltModule_ProvideGiftRepositoryFactory create(Provider<GiftDataSource> dataSourceProvider) {
    return new RepositoryHiltModule_ProvideGiftRepositoryFactory(dataSourceProvider);
  }

  public static GiftRepository provideGiftRepository(GiftDataSource dataSource) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryHiltModule.INSTANCE.provideGiftRepository(dataSource));
  }
}
