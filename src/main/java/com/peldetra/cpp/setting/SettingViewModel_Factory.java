/*
 * Builds SettingViewModel instances from a login repository provider and a pk repository provider.
 * create stores both providers in a new factory; get draws one value from each on every call and
 * passes them to newInstance, which runs the constructor.
 */
package com.peldetra.cpp.setting;

import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.PkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PkRepository> pkRepositoryProvider;

  public SettingViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<PkRepository> pkRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.pkRepositoryProvider = pkRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // A fresh view model per call; the login provider is asked first, then the pk provider.
    return newInstance(loginRepositoryProvider.get(), pkRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PkRepository> pkRepositoryProvider) {
    return new SettingViewModel_Factory(loginRepositoryProvider, pkRepositoryProvider);
  }

  public static SettingViewModel newInstance(LoginRepository loginRepository,
      PkRepository pkRepository) {
    return new SettingViewModel(loginRepository, pkRepository);
  }
}
