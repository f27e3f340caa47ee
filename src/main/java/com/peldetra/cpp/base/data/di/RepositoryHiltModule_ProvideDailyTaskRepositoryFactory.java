/*
 * Supplies a DailyTaskRepository by passing a DailyTaskDataSource to RepositoryHiltModule and
 * null-checking the outcome. create yields a factory for wiring, and the static method builds
 * directly from an existing data source.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.datasource.DailyTaskDataSource;
import com.peldetra.cpp.base.data.repository.DailyTaskRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryHiltModule_ProvideDailyTaskRepositoryFactory implements Factory<DailyTaskRepository> {
  /**
   * Not resolved until get() runs.
   */
  private final Provider<DailyTaskDataSource> dataSourceProvider;

  public RepositoryHiltModule_ProvideDailyTaskRepositoryFactory(Provider<DailyTaskDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DailyTaskRepository get() {
    // Re-resolves the data source and calls the module on every invocation, with no memoisation.
    return provideDailyTaskRepository(dataSourceProvider.get());
  }

  public static RepositoryHiltModule_ProvideDailyTaskRepositoryFactory create(Provider<DailyTaskDataSource> dataSourceProvider) {
    return new RepositoryHiltModule_ProvideDailyTaskRepositoryFactory(dataSourceProvider);
  }

  public static DailyTaskRepository provideDailyTaskRepository(DailyTaskDataSource dataSource) {
    // A null result from the module is reported as NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(RepositoryHiltModule.INSTANCE.provideDailyTaskRepository(dataSource));
  }
}
