/*
 * Builds LoginCheckCodeViewModel objects for the Dagger graph from a single LoginRepository
 * provider. create keeps the provider. Each get call pulls a repository from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.peldetra.cpp.login;

import com.peldetra.cpp.base.data.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginCheckCodeViewModel_Factory implements Factory<LoginCheckCodeViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginCheckCodeViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Builds a separate view model on each call; reuse is left to the caller.
   */
  @Override
  public LoginCheckCodeViewModel get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static LoginCheckCodeViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginCheckCodeViewModel_Factory(loginRepositoryProvider);
  }

  public static LoginCheckCodeViewModel newInstance(LoginRepository loginRepository) {
    return new LoginCheckCodeViewModel(loginRepository);
  }
}
