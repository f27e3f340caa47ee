/*
 * Binds MessageApiService by taking Retrofit from retrofitProvider on each get and delegating
 * construction to ApiServiceHiltModule.provideMessageApiService.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.MessageApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceHiltModule_ProvideMessageApiServiceFactory implements Factory<MessageApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceHiltModule_ProvideMessageApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageApiService get() {
    return provideMessageApiService(retrofitProvider.get());
  }

  public static ApiServiceHiltModule_ProvideMessageApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceHiltModule_ProvideMessageApiServiceFactory(retrofitProvider);
  }

  /**
   * Entry for callers holding a Retrofit directly. The module's return value is checked for null
   * and thrown on rather than injected, and no copy is kept here between calls.
   */
  public static MessageApiService provideMessageApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiServiceHiltModule.INSTANCE.provideMessageApiService(retrofit));
  }
}
