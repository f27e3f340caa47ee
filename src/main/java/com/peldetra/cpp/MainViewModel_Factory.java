/*
 * Builds MainViewModel objects for Dagger from a LoginRepository provider and a PkRepository
 * provider, which are kept as fields. On each get() call, it asks both providers for a value and
 * passes them to newInstance, the only place that calls the constructor.
 */
package com.peldetra.cpp;

import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.PkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PkRepository> pkRepositoryProvider;

  public MainViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<PkRepository> pkRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.pkRepositoryProvider = pkRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The providers are read in constructor-parameter order, login first and then pk, each time
    // get() runs.
    return newInstance(loginRepositoryProvider.get(), pkRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PkRepository> pkRepositoryProvider) {
    return new MainViewModel_Factory(loginRepositoryProvider, pkRepositoryProvider);
  }

  /**
   * Being static, this lets callers that already hold both repositories build a MainViewModel
   * without creating a factory.
   */
  public static MainViewModel newInstance(LoginRepository loginRepository,
      PkRepository pkRepository) {
    return new MainViewModel(loginRepository, pkRepository);
  }
}
