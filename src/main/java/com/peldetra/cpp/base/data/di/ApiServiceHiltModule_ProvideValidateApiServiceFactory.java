/*
 * Produces the ValidateApiService that the login data source factory depends on. It does this by
 * handing a Retrofit from its provider to ApiServiceHiltModule and null-checking what comes back.
 * The factory and the static method share one path.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.ValidateApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceHiltModule_ProvideValidateApiServiceFactory implements Factory<ValidateApiService> {
  /**
   * Not resolved until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceHiltModule_ProvideValidateApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ValidateApiService get() {
    // No caching happens at this level, so repeated calls invoke the module each time.
    return provideValidateApiService(retrofitProvider.get());
  }

  public static ApiServiceHiltModule_ProvideValidateApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceHiltModule_ProvideValidateApiServiceFactory(retrofitProvider);
  }

  public static ValidateApiService provideValidateApiService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiServiceHiltModule.INSTANCE.provideValidateApiService(retrofit));
  }
}
