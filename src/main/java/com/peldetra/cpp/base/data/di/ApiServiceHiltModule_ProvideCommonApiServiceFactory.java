/*
 * Supplies CommonApiService to SingletonC, which lists ApiServiceHiltModule, by taking a Retrofit
 * from the injected provider and handing it to the module.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.CommonApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceHiltModule_ProvideCommonApiServiceFactory implements Factory<CommonApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceHiltModule_ProvideCommonApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonApiService get() {
    return provideCommonApiService(retrofitProvider.get());
  }

  public static ApiServiceHiltModule_ProvideCommonApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceHiltModule_ProvideCommonApiServiceFactory(retrofitProvider);
  }

  /**
   * Static path for callers that already hold a Retrofit. A null result from the module throws
   * instead of being injected, and nothing is cached, so each get asks the module again.
   */
  public static CommonApiService provideCommonApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiServiceHiltModule.INSTANCE.provideCommonApiService(retrofit));
  }
}
