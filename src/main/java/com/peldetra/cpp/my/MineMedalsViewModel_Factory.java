/*
 * Builds MineMedalsViewModel objects for Dagger: create stores two providers, and get pulls a
 * LoginRepository and a UserRepository from them and passes both to newInstance, which calls the
 * constructor.
 */
package com.peldetra.cpp.my;

import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineMedalsViewModel_Factory implements Factory<MineMedalsViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MineMedalsViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MineMedalsViewModel get() {
    // Both providers are queried on every call and the constructor runs each time, so every get
    // returns a new view model; sharing of repositories depends on the providers.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MineMedalsViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MineMedalsViewModel_Factory(loginRepositoryProvider, userRepositoryProvider);
  }

  public static MineMedalsViewModel newInstance(LoginRepository loginRepository,
      UserRepository userRepository) {
    return new MineMedalsViewModel(loginRepository, userRepository);
  }
}
