/*
 * Builds a FeedbackRepository from a FeedbackDataSource through RepositoryHiltModule, rejecting
 * null. It is the last step of the feedback chain, which runs from API service to data source to
 * repository.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.datasource.FeedbackDataSource;
import com.peldetra.cpp.base.data.repository.FeedbackRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryHiltModule_ProvideFeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  /**
   * Resolved only when get() is called.
   */
  private final Provider<FeedbackDataSource> dataSourceProvider;

  public RepositoryHiltModule_ProvideFeedbackRepositoryFactory(Provider<FeedbackDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FeedbackRepository get() {
    // Nothing is kept between calls, so each one resolves the data source and calls the module.
    return provideFeedbackRepository(dataSourceProvider.get());
  }

  public static RepositoryHiltModule_ProvideFeedbackRepositoryFactory create(Provider<FeedbackDataSource> dataSourceProvider) {
    return new RepositoryHiltModule_ProvideFeedbackRepositoryFactory(dataSourceProvider);
  }

  public static FeedbackRepository provideFeedbackRepository(FeedbackDataSource dataSource) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(RepositoryHiltModule.INSTANCE.provideFeedbackRepository(dataSource));
  }
}
