/*
 * Builds ReviewViewModel instances from five repository providers: login, user, pk, daily task and
 * gift. create stores the providers in a new factory, get asks every provider for a value on each
 * call and hands the five results to newInstance, which invokes the constructor.
 */
package com.peldetra.cpp.review;

import com.peldetra.cpp.base.data.repository.DailyTaskRepository;
import com.peldetra.cpp.base.data.repository.GiftRepository;
import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.PkRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  /**
   * Providers are kept rather than repository values, so each get call resolves them afresh.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PkRepository> pkRepositoryProvider;

  private final Provider<DailyTaskRepository> dailyTaskRepositoryProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  public ReviewViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PkRepository> pkRepositoryProvider,
      Provider<DailyTaskRepository> dailyTaskRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pkRepositoryProvider = pkRepositoryProvider;
    this.dailyTaskRepositoryProvider = dailyTaskRepositoryProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
  }

  @Override
  public ReviewViewModel get() {
    // Providers are called in parameter order; one that throws stops construction before the view
    // model exists.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get(), pkRepositoryProvider.get(), dailyTaskRepositoryProvider.get(), giftRepositoryProvider.get());
  }

  /**
   * Each call allocates a new factory over the given providers; no instance is cached here.
   */
  public static ReviewViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PkRepository> pkRepositoryProvider,
      Provider<DailyTaskRepository> dailyTaskRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider) {
    return new ReviewViewModel_Factory(loginRepositoryProvider, userRepositoryProvider, pkRepositoryProvider, dailyTaskRepositoryProvider, giftRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the five repositories build the view model without providers;
   * arguments pass straight through in order.
   */
  public static ReviewViewModel newInstance(LoginRepository loginRepository,
      UserRepository userRepository, PkRepository pkRepository,
      DailyTaskRepository dailyTaskRepository, GiftRepository giftRepository) {
    return new ReviewViewModel(loginRepository, userRepository, pkRepository, dailyTaskRepository, giftRepository);
  }
}
