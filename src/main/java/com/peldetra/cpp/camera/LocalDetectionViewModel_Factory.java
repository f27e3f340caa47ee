/*
 * Builds LocalDetectionViewModel instances for Dagger from a login repository provider and a cup
 * repository provider. The providers are fixed when the factory is made through create or the
 * constructor. Each get call then asks both providers for a value and hands the pair to
 * newInstance, which runs the view model's constructor. Whether two view models share a repository
 * depends on how those providers are scoped, not on this factory.
 */
package com.peldetra.cpp.camera;

import com.peldetra.cpp.base.data.repository.CupRepository;
import com.peldetra.cpp.base.data.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDetectionViewModel_Factory implements Factory<LocalDetectionViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<CupRepository> cupRepositoryProvider;

  public LocalDetectionViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.cupRepositoryProvider = cupRepositoryProvider;
  }

  @Override
  public LocalDetectionViewModel get() {
    // Resolves the login provider before the cup provider, matching the constructor's argument
    // order.
    return newInstance(loginRepositoryProvider.get(), cupRepositoryProvider.get());
  }

  public static LocalDetectionViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider) {
    return new LocalDetectionViewModel_Factory(loginRepositoryProvider, cupRepositoryProvider);
  }

  /**
   * Static so callers holding repositories can build the view model directly, bypassing the
   * providers.
   */
  public static LocalDetectionViewModel newInstance(LoginRepository loginRepository,
      CupRepository cupRepository) {
    return new LocalDetectionViewModel(loginRepository, cupRepository);
  }
}
