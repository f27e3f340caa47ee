/*
 * Builds LoginByCodeViewModel objects for the Dagger graph from a single LoginRepository provider.
 * create keeps the provider. Each get call fetches a repository from it and hands that to
 * newInstance, which calls the constructor.
 */
package com.peldetra.cpp.login;

import com.peldetra.cpp.base.data.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByCodeViewModel_Factory implements Factory<LoginByCodeViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginByCodeViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * A new view model is built on every call, so sharing one depends on the caller.
   */
  @Override
  public LoginByCodeViewModel get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static LoginByCodeViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginByCodeViewModel_Factory(loginRepositoryProvider);
  }

  public static LoginByCodeViewModel newInstance(LoginRepository loginRepository) {
    return new LoginByCodeViewModel(loginRepository);
  }
}
