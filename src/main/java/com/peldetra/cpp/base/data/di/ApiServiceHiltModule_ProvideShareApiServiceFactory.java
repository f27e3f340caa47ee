/*
 * Supplies ShareApiService to SingletonC by handing a Retrofit from retrofitProvider to
 * ApiServiceHiltModule on every get.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.ShareApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceHiltModule_ProvideShareApiServiceFactory implements Factory<ShareApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceHiltModule_ProvideShareApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShareApiService get() {
    return provideShareApiService(retrofitProvider.get());
  }

  public static ApiServiceHiltModule_ProvideShareApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceHiltModule_ProvideShareApiServiceFactory(retrofitProvider);
  }

  /**
   * Also callable with a Retrofit in hand. checkNotNullFromProvides throws on a null module
   * result, and since no instance is stored, repeated calls reach the module again.
   */
  public static ShareApiService provideShareApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiServiceHiltModule.INSTANCE.provideShareApiService(retrofit));
  }
}
