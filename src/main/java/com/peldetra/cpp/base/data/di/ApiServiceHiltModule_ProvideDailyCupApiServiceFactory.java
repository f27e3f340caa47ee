/*
 * Produces DailyCupApiService for the singleton graph: get fetches a Retrofit from
 * retrofitProvider and passes it straight to the module's provider method.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.DailyCupApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceHiltModule_ProvideDailyCupApiServiceFactory implements Factory<DailyCupApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceHiltModule_ProvideDailyCupApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DailyCupApiService get() {
    return provideDailyCupApiService(retrofitProvider.get());
  }

  public static ApiServiceHiltModule_ProvideDailyCupApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceHiltModule_ProvideDailyCupApiServiceFactory(retrofitProvider);
  }

  /**
   * Shared by get and by callers holding a Retrofit. A null result throws through
   * checkNotNullFromProvides, and since this factory stores nothing, every call goes back to the
   * module.
   */
  public static DailyCupApiService provideDailyCupApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiServiceHiltModule.INSTANCE.provideDailyCupApiService(retrofit));
  }
}
