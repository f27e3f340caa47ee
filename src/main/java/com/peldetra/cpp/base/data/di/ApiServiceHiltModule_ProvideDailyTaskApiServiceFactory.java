/*
 * Wraps ApiServiceHiltModule.provideDailyTaskApiService as a factory: each get pulls a fresh
 * Retrofit from the provider and returns whatever the module builds from it.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.DailyTaskApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceHiltModule_ProvideDailyTaskApiServiceFactory implements Factory<DailyTaskApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceHiltModule_ProvideDailyTaskApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DailyTaskApiService get() {
    return provideDailyTaskApiService(retrofitProvider.get());
  }

  public static ApiServiceHiltModule_ProvideDailyTaskApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceHiltModule_ProvideDailyTaskApiServiceFactory(retrofitProvider);
  }

  /**
   * Null from the module is rejected here with an exception. Whether repeated gets share one
   * instance depends on the module and component, since this class keeps no instance itself.
   */
  public static DailyTaskApiService provideDailyTaskApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiServiceHiltModule.INSTANCE.provideDailyTaskApiService(retrofit));
  }
}
