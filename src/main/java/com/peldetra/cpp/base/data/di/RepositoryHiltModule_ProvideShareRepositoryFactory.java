/*
 * Produces a ShareRepository by handing a ShareDataSource to RepositoryHiltModule and checking the
 * result for null. create supplies the factory for wiring, and the static method builds from an
 * existing data source.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.datasource.ShareDataSource;
import com.peldetra.cpp.base.data.repository.ShareRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryHiltModule_ProvideShareRepositoryFactory implements Factory<ShareRepository> {
  /**
   * Queried only when get() runs.
   */
  private final Provider<ShareDataSource> dataSourceProvider;

  public RepositoryHiltModule_ProvideShareRepositoryFactory(Provider<ShareDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ShareRepository get() {
    // Re-resolves the data source and calls the module on every invocation.
    return provideShareRepository(dataSourceProvider.get());
  }

  public static RepositoryHiltModule_ProvideShareRepositoryFactory create(Provider<ShareDataSource> dataSourceProvider) {
    return new RepositoryHiltModule_ProvideShareRepositoryFactory(dataSourceProvider);
  }

  public static ShareRepository provideShareRepository(ShareDataSource dataSource) {
    // A null from the module raises NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(RepositoryHiltModule.INSTANCE.provideShareRepository(dataSource));
  }
}
