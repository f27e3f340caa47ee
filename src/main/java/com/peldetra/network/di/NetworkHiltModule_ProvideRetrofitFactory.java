/*
 * Dagger factory that supplies a Retrofit by passing the Context from its provider to
 * NetworkHiltModule.INSTANCE.provideRetrofit; get() resolves the Context on each call.
 */
package com.peldetra.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkHiltModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Context> contextProvider;

  public NetworkHiltModule_ProvideRetrofitFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(contextProvider.get());
  }

  public static NetworkHiltModule_ProvideRetrofitFactory create(
      Provider<Context> contextProvider) {
    return new NetworkHiltModule_ProvideRetrofitFactory(contextProvider);
  }

  public static Retrofit provideRetrofit(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkHiltModule.INSTANCE.provideRetrofit(context));
  }
}
