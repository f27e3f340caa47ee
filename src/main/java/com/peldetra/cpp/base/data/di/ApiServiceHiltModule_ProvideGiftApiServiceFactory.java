/*
 * Delivers GiftApiService to the graph: get resolves Retrofit from the stored provider, then the
 * module builds the service from it.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.GiftApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceHiltModule_ProvideGiftApiServiceFactory implements Factory<GiftApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceHiltModule_ProvideGiftApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GiftApiService get() {
    return provideGiftApiService(retrofitProvider.get());
  }

  public static ApiServiceHiltModule_ProvideGiftApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceHiltModule_ProvideGiftApiServiceFactory(retrofitProvider);
  }

  /**
   * Rejects a null module result with checkNotNullFromProvides. The factory keeps no state beyond
   * the provider, so each call rebuilds through the module.
   */
  public static GiftApiService provideGiftApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiServiceHiltModule.INSTANCE.provideGiftApiService(retrofit));
  }
}
