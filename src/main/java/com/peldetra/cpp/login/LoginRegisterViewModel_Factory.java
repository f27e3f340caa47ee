/*
 * Builds LoginRegisterViewModel objects for the Dagger graph from four repository providers:
 * login, user, common and cup. create stores them. Each get call draws one value from every
 * provider and passes the four to newInstance, which forwards them to the constructor.
 */
package com.peldetra.cpp.login;

import com.peldetra.cpp.base.data.repository.CommonRepository;
import com.peldetra.cpp.base.data.repository.CupRepository;
import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRegisterViewModel_Factory implements Factory<LoginRegisterViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<CupRepository> cupRepositoryProvider;

  /**
   * The parameter order here matches create, get and newInstance. Reordering any of them without
   * the others would pass a repository into the wrong constructor slot, or fail to compile where
   * the types differ.
   */
  public LoginRegisterViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.cupRepositoryProvider = cupRepositoryProvider;
  }

  @Override
  public LoginRegisterViewModel get() {
    // Queries all four providers on every call, in login, user, common, cup order. Any of them
    // failing stops the view model from being built.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get(), commonRepositoryProvider.get(), cupRepositoryProvider.get());
  }

  public static LoginRegisterViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider) {
    return new LoginRegisterViewModel_Factory(loginRepositoryProvider, userRepositoryProvider, commonRepositoryProvider, cupRepositoryProvider);
  }

  /**
   * Lets code outside the graph build the view model from ready-made repositories, in the same
   * order the constructor expects.
   */
  public static LoginRegisterViewModel newInstance(LoginRepository loginRepository,
      UserRepository userRepository, CommonRepository commonRepository,
      CupRepository cupRepository) {
    return new LoginRegisterViewModel(loginRepository, userRepository, commonRepository, cupRepository);
  }
}
