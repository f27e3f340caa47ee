/*
 * Builds a FeedbackDataSource from a FeedbackApiService using DataSourceHiltModule and null-checks
 * it. create returns a factory for graph wiring, and the static provide method exposes the same
 * construction without the Provider.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.FeedbackApiService;
import com.peldetra.cpp.base.data.datasource.FeedbackDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvideFeedbackDataSourceFactory implements Factory<FeedbackDataSource> {
  /**
   * Resolved only inside get().
   */
  private final Provider<FeedbackApiService> apiServiceProvider;

  public DataSourceHiltModule_ProvideFeedbackDataSourceFactory(Provider<FeedbackApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeedbackDataSource get() {
    // No instance is retained, so repeated calls re-resolve the service and call the module anew.
    return provideFeedbackDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvideFeedbackDataSourceFactory create(Provider<FeedbackApiService> apiServiceProvider) {
    return new DataSourceHiltModule_ProvideFeedbackDataSourceFactory(apiServiceProvider);
  }

  public static FeedbackDataSource provideFeedbackDataSource(FeedbackApiService apiService) {
    // A null module result becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.provideFeedbackDataSource(apiService));
  }
}
