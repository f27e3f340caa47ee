/*
 * Builds MinePrizesViewModel objects for Dagger: create stores two providers, and get pulls a
 * LoginRepository and a UserRepository from them and passes both to newInstance, which calls the
 * constructor.
 */
package com.peldetra.cpp.my;

import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePrizesViewModel_Factory implements Factory<MinePrizesViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MinePrizesViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MinePrizesViewModel get() {
    // Both providers are queried on every call and the constructor runs each time, so every get
    // returns a new view model; sharing of repositories depends on the providers.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MinePrizesViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MinePrizesViewModel_Factory(loginRepositoryProvider, userRepositoryProvider);
  }

  public static MinePrizesViewModel newInstance(LoginRepository loginRepository,
      UserRepository userRepository) {
    return new MinePrizesViewModel(loginRepository, userRepository);
  }
}
