/*
 * Supplies a UserApiService from a Retrofit instance through ApiServiceHiltModule, with a null
 * check on the result. The factory's get() and the static provide method follow the same path;
 * only the source of the Retrofit differs.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.UserApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceHiltModule_ProvideUserApiServiceFactory implements Factory<UserApiService> {
  /**
   * Queried on every get() call, never at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceHiltModule_ProvideUserApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApiService get() {
    // Each call builds a new lookup chain, and no instance is held by this factory.
    return provideUserApiService(retrofitProvider.get());
  }

  public static ApiServiceHiltModule_ProvideUserApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceHiltModule_ProvideUserApiServiceFactory(retrofitProvider);
  }

  public static UserApiService provideUserApiService(Retrofit retrofit) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiServiceHiltModule.INSTANCE.provideUserApiService(retrofit));
  }
}
