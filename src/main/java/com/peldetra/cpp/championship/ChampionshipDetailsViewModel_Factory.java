/*
 * Builds ChampionshipDetailsViewModel objects for Dagger. The create method wraps three repository
 * providers into a factory. Each get call pulls one value from every provider and hands the values
 * to newInstance, which calls the view model constructor. The factory caches nothing, so every get
 * builds a new view model; whether the repositories are shared depends on the providers passed in.
 */
package com.peldetra.cpp.championship;

import com.peldetra.cpp.base.data.repository.CupRepository;
import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChampionshipDetailsViewModel_Factory implements Factory<ChampionshipDetailsViewModel> {
  /**
   * Holds providers rather than repositories, so each repository is resolved when get runs, not
   * when the factory is built.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<CupRepository> cupRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChampionshipDetailsViewModel_Factory(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.cupRepositoryProvider = cupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChampionshipDetailsViewModel get() {
    // Arguments are fetched in constructor order: login, then cup, then user repository.
    return newInstance(loginRepositoryProvider.get(), cupRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ChampionshipDetailsViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChampionshipDetailsViewModel_Factory(loginRepositoryProvider, cupRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three repositories can build the view model without a
   * factory or providers.
   */
  public static ChampionshipDetailsViewModel newInstance(LoginRepository loginRepository,
      CupRepository cupRepository, UserRepository userRepository) {
    return new ChampionshipDetailsViewModel(loginRepository, cupRepository, userRepository);
  }
}
