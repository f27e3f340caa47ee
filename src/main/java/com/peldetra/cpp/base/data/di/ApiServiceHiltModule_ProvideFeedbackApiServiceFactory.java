/*
 * Supplies FeedbackApiService by resolving Retrofit through the provider given at construction and
 * delegating to the module's provideFeedbackApiService.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.FeedbackApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceHiltModule_ProvideFeedbackApiServiceFactory implements Factory<FeedbackApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceHiltModule_ProvideFeedbackApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackApiService get() {
    return provideFeedbackApiService(retrofitProvider.get());
  }

  public static ApiServiceHiltModule_ProvideFeedbackApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceHiltModule_ProvideFeedbackApiServiceFactory(retrofitProvider);
  }

  /**
   * Usable without a provider when a Retrofit is at hand. A null from the module throws instead of
   * flowing into an injected field, and no result is held between calls.
   */
  public static FeedbackApiService provideFeedbackApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiServiceHiltModule.INSTANCE.provideFeedbackApiService(retrofit));
  }
}
