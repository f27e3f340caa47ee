/*
 * Builds DailyCupViewModel instances for Dagger from five repository providers. The constructor
 * only stores the providers. Every get() call resolves all five providers and hands the
 * repositories to newInstance, which calls the view model constructor directly, so each get()
 * yields a new view model. create mirrors the constructor as a static entry point. newInstance
 * also lets a caller that already holds the repositories build a view model without providers.
 */
package com.peldetra.cpp.daily;

import com.peldetra.cpp.base.data.repository.CupRepository;
import com.peldetra.cpp.base.data.repository.DailyCupRepository;
import com.peldetra.cpp.base.data.repository.GiftRepository;
import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyCupViewModel_Factory implements Factory<DailyCupViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DailyCupRepository> dailyCupRepositoryProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<CupRepository> cupRepositoryProvider;

  /**
   * The providers are kept unresolved here, so no repository is obtained until get() is called.
   */
  public DailyCupViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DailyCupRepository> dailyCupRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dailyCupRepositoryProvider = dailyCupRepositoryProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.cupRepositoryProvider = cupRepositoryProvider;
  }

  @Override
  public DailyCupViewModel get() {
    // Arguments follow newInstance's parameter order: login, user, daily cup, gift, then cup.
    // Because all five types differ, passing them in the wrong order would not compile.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get(), dailyCupRepositoryProvider.get(), giftRepositoryProvider.get(), cupRepositoryProvider.get());
  }

  public static DailyCupViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DailyCupRepository> dailyCupRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider) {
    return new DailyCupViewModel_Factory(loginRepositoryProvider, userRepositoryProvider, dailyCupRepositoryProvider, giftRepositoryProvider, cupRepositoryProvider);
  }

  /**
   * The caller resolves every argument. This method adds no checks, so a null repository reaches
   * the constructor as null.
   */
  public static DailyCupViewModel newInstance(LoginRepository loginRepository,
      UserRepository userRepository, DailyCupRepository dailyCupRepository,
      GiftRepository giftRepository, CupRepository cupRepository) {
    return new DailyCupViewModel(loginRepository, userRepository, dailyCupRepository, giftRepository, cupRepository);
  }
}
