/*
 * Turns a Retrofit from the provider into a CupApiService by calling
 * ApiServiceHiltModule.provideCupApiService on every get.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.CupApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceHiltModule_ProvideCupApiServiceFactory implements Factory<CupApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceHiltModule_ProvideCupApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CupApiService get() {
    return provideCupApiService(retrofitProvider.get());
  }

  public static ApiServiceHiltModule_ProvideCupApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceHiltModule_ProvideCupApiServiceFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides makes a null from the module fail here rather than at the injection
   * site. No caching happens, so repeated get calls reach the module each time.
   */
  public static CupApiService provideCupApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiServiceHiltModule.INSTANCE.provideCupApiService(retrofit));
  }
}
