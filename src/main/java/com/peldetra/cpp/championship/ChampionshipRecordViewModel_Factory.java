/*
 * Creates ChampionshipRecordViewModel from two dependencies, the login and user repositories;
 * unlike the other view model factories here, it takes no third repository. Each get resolves both
 * providers and forwards them to newInstance, which always constructs a new view model.
 */
package com.peldetra.cpp.championship;

import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChampionshipRecordViewModel_Factory implements Factory<ChampionshipRecordViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChampionshipRecordViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChampionshipRecordViewModel get() {
    // Login repository first, user second, matching the constructor.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ChampionshipRecordViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChampionshipRecordViewModel_Factory(loginRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the view model without providers.
   */
  public static ChampionshipRecordViewModel newInstance(LoginRepository loginRepository,
      UserRepository userRepository) {
    return new ChampionshipRecordViewModel(loginRepository, userRepository);
  }
}
