/*
 * Builds WorkPublishViewModel instances for Dagger from four repository providers: login, user,
 * cup and common. create or the constructor stores the providers unchanged. Each get call asks
 * every provider for a value and passes the four results to newInstance, which runs the view
 * model's constructor. Whether repositories are shared between view models is decided by the
 * providers' scoping, not by this factory.
 */
package com.peldetra.cpp.camera;

import com.peldetra.cpp.base.data.repository.CommonRepository;
import com.peldetra.cpp.base.data.repository.CupRepository;
import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the four providers, so one factory can serve any number of get calls.
 */
public final class WorkPublishViewModel_Factory implements Factory<WorkPublishViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CupRepository> cupRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public WorkPublishViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cupRepositoryProvider = cupRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public WorkPublishViewModel get() {
    // Calls the providers in the order login, user, cup, common. That order matches the
    // constructor parameters, so swapping two arguments of compatible type would silently misplace
    // a repository.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get(), cupRepositoryProvider.get(), commonRepositoryProvider.get());
  }

  public static WorkPublishViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new WorkPublishViewModel_Factory(loginRepositoryProvider, userRepositoryProvider, cupRepositoryProvider, commonRepositoryProvider);
  }

  /**
   * Static so code already holding all four repositories can build the view model directly. It
   * skips the providers entirely.
   */
  public static WorkPublishViewModel newInstance(LoginRepository loginRepository,
      UserRepository userRepository, CupRepository cupRepository,
      CommonRepository commonRepository) {
    return new WorkPublishViewModel(loginRepository, userRepository, cupRepository, commonRepository);
  }
}
