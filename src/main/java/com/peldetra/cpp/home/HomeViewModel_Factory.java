/*
 * Builds HomeViewModel objects for the Dagger graph. create stores the CommonRepository provider.
 * Each get call asks that provider for a repository and passes it to newInstance, which calls the
 * constructor.
 */
package com.peldetra.cpp.home;

import com.peldetra.cpp.base.data.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public HomeViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  /**
   * Returns a new HomeViewModel on every call; nothing is cached here.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(commonRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new HomeViewModel_Factory(commonRepositoryProvider);
  }

  public static HomeViewModel newInstance(CommonRepository commonRepository) {
    return new HomeViewModel(commonRepository);
  }
}
