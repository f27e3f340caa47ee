/*
 * Builds WorksAlbumViewModel instances for Dagger from three repository providers. The constructor
 * only stores the providers. Each get() call resolves all three providers and passes the
 * repositories to newInstance, which calls the view model constructor, so every get() returns a
 * new view model. create is the static entry point that takes the place of calling the constructor
 * directly.
 */
package com.peldetra.cpp.championship;

import com.peldetra.cpp.base.data.repository.CupRepository;
import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksAlbumViewModel_Factory implements Factory<WorksAlbumViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<CupRepository> cupRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public WorksAlbumViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.cupRepositoryProvider = cupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public WorksAlbumViewModel get() {
    // The providers are queried on every call, so whether view models share a repository depends
    // on what each Provider returns.
    return newInstance(loginRepositoryProvider.get(), cupRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static WorksAlbumViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new WorksAlbumViewModel_Factory(loginRepositoryProvider, cupRepositoryProvider, userRepositoryProvider);
  }

  public static WorksAlbumViewModel newInstance(LoginRepository loginRepository,
      CupRepository cupRepository, UserRepository userRepository) {
    return new WorksAlbumViewModel(loginRepository, cupRepository, userRepository);
  }
}
