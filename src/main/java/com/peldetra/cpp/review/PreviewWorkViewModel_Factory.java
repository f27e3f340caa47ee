/*
 * Builds PreviewWorkViewModel instances from a login repository provider and a user repository
 * provider. create wraps the two providers in a new factory, get pulls one value from each
 * provider on every call and passes them to newInstance, which calls the constructor directly.
 */
package com.peldetra.cpp.review;

import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewWorkViewModel_Factory implements Factory<PreviewWorkViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PreviewWorkViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PreviewWorkViewModel get() {
    // Each call yields a new view model; whether the repositories are shared depends on what the
    // providers return.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PreviewWorkViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PreviewWorkViewModel_Factory(loginRepositoryProvider, userRepositoryProvider);
  }

  public static PreviewWorkViewModel newInstance(LoginRepository loginRepository,
      UserRepository userRepository) {
    return new PreviewWorkViewModel(loginRepository, userRepository);
  }
}
