/*
 * Builds WorkTagViewModel instances for Dagger from a login repository provider and a cup
 * repository provider. create or the constructor stores both providers. Each get call asks each
 * provider for a value and passes the pair to newInstance, which runs the view model's
 * constructor. Sharing of repositories depends on the providers' scoping.
 */
package com.peldetra.cpp.camera;

import com.peldetra.cpp.base.data.repository.CupRepository;
import com.peldetra.cpp.base.data.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkTagViewModel_Factory implements Factory<WorkTagViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<CupRepository> cupRepositoryProvider;

  public WorkTagViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.cupRepositoryProvider = cupRepositoryProvider;
  }

  @Override
  public WorkTagViewModel get() {
    // Resolves the login provider before the cup provider, in constructor argument order.
    return newInstance(loginRepositoryProvider.get(), cupRepositoryProvider.get());
  }

  public static WorkTagViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider) {
    return new WorkTagViewModel_Factory(loginRepositoryProvider, cupRepositoryProvider);
  }

  /**
   * Static so code holding the repositories can build the view model without providers.
   */
  public static WorkTagViewModel newInstance(LoginRepository loginRepository,
      CupRepository cupRepository) {
    return new WorkTagViewModel(loginRepository, cupRepository);
  }
}
