/*
 * Builds MinePhotosDetailViewModel objects for Dagger: create stores two providers, and get pulls
 * a LoginRepository and a UserRepository from them and passes both to newInstance, which calls the
 * constructor.
 */
package com.peldetra.cpp.my;

import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePhotosDetailViewModel_Factory implements Factory<MinePhotosDetailViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MinePhotosDetailViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MinePhotosDetailViewModel get() {
    // Both providers are queried on every call and the constructor runs each time, so every get
    // returns a new view model; whether the repositories are shared depends on how the providers
    // are bound.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MinePhotosDetailViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MinePhotosDetailViewModel_Factory(loginRepositoryProvider, userRepositoryProvider);
  }

  public static MinePhotosDetailViewModel newInstance(LoginRepository loginRepository,
      UserRepository userRepository) {
    return new MinePhotosDetailViewModel(loginRepository, userRepository);
  }
}
