/*
 * Creates InputReceiverAddressViewModel from the login and cup repositories. The factory keeps
 * providers for both. Each get resolves them and passes them to newInstance, which constructs a
 * new view model on every call. The static create and newInstance methods let callers build either
 * the factory or the view model directly.
 */
package com.peldetra.cpp.championship;

import com.peldetra.cpp.base.data.repository.CupRepository;
import com.peldetra.cpp.base.data.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputReceiverAddressViewModel_Factory implements Factory<InputReceiverAddressViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<CupRepository> cupRepositoryProvider;

  public InputReceiverAddressViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.cupRepositoryProvider = cupRepositoryProvider;
  }

  @Override
  public InputReceiverAddressViewModel get() {
    // Login first, then cup, matching the constructor's parameter order.
    return newInstance(loginRepositoryProvider.get(), cupRepositoryProvider.get());
  }

  public static InputReceiverAddressViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider) {
    return new InputReceiverAddressViewModel_Factory(loginRepositoryProvider, cupRepositoryProvider);
  }

  /**
   * Constructs the view model from ready repositories, with no providers.
   */
  public static InputReceiverAddressViewModel newInstance(LoginRepository loginRepository,
      CupRepository cupRepository) {
    return new InputReceiverAddressViewModel(loginRepository, cupRepository);
  }
}
