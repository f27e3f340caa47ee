/*
 * Produces ChampionshipHomeViewModel objects. The factory stores providers for the login, cup and
 * user repositories. Each get call resolves all three and passes them to newInstance, which calls
 * the constructor. No view model is cached here, so repeated get calls return distinct instances.
 */
package com.peldetra.cpp.championship;

import com.peldetra.cpp.base.data.repository.CupRepository;
import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChampionshipHomeViewModel_Factory implements Factory<ChampionshipHomeViewModel> {
  /**
   * Keeping providers lets each repository be looked up on every get instead of once at
   * construction.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<CupRepository> cupRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChampionshipHomeViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.cupRepositoryProvider = cupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChampionshipHomeViewModel get() {
    // Order matters: newInstance expects login, then cup, then user.
    return newInstance(loginRepositoryProvider.get(), cupRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ChampionshipHomeViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChampionshipHomeViewModel_Factory(loginRepositoryProvider, cupRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Builds the view model straight from ready repositories, with no providers involved.
   */
  public static ChampionshipHomeViewModel newInstance(LoginRepository loginRepository,
      CupRepository cupRepository, UserRepository userRepository) {
    return new ChampionshipHomeViewModel(loginRepository, cupRepository, userRepository);
  }
}
