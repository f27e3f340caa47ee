/*
 * Builds PkApiService on demand: get asks the provider for Retrofit and forwards it to the
 * module's providePkApiService.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.PkApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceHiltModule_ProvidePkApiServiceFactory implements Factory<PkApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceHiltModule_ProvidePkApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PkApiService get() {
    return providePkApiService(retrofitProvider.get());
  }

  public static ApiServiceHiltModule_ProvidePkApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceHiltModule_ProvidePkApiServiceFactory(retrofitProvider);
  }

  /**
   * A null return from the module throws here. The factory itself caches nothing, so each get goes
   * back through the module.
   */
  public static PkApiService providePkApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiServiceHiltModule.INSTANCE.providePkApiService(retrofit));
  }
}
