/*
 * Builds a StickerApiService by taking a Retrofit from its provider and passing it to
 * ApiServiceHiltModule, then refusing a null result. Use create to get a reusable factory, or call
 * the static provide method directly when a Retrofit is already at hand.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.StickerApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceHiltModule_ProvideStickerApiServiceFactory implements Factory<StickerApiService> {
  /**
   * Read only inside get(), so no Retrofit is requested until a service is needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceHiltModule_ProvideStickerApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StickerApiService get() {
    // Nothing is cached here, so each call fetches Retrofit again and runs the module method
    // again.
    return provideStickerApiService(retrofitProvider.get());
  }

  public static ApiServiceHiltModule_ProvideStickerApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceHiltModule_ProvideStickerApiServiceFactory(retrofitProvider);
  }

  public static StickerApiService provideStickerApiService(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiServiceHiltModule.INSTANCE.provideStickerApiService(retrofit));
  }
}
