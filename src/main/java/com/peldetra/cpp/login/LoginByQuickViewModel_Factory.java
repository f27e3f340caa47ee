/*
 * Builds LoginByQuickViewModel objects for the Dagger graph from a single LoginRepository
 * provider. create stores that provider. Each get call obtains a repository from it and passes it
 * to newInstance, which invokes the constructor directly.
 */
package com.peldetra.cpp.login;

import com.peldetra.cpp.base.data.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByQuickViewModel_Factory implements Factory<LoginByQuickViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginByQuickViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Every call builds a new view model; this class does no caching.
   */
  @Override
  public LoginByQuickViewModel get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static LoginByQuickViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginByQuickViewModel_Factory(loginRepositoryProvider);
  }

  public static LoginByQuickViewModel newInstance(LoginRepository loginRepository) {
    return new LoginByQuickViewModel(loginRepository);
  }
}
