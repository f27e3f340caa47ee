/*
 * Builds StickerViewModel instances for Dagger from four repository providers: login, user, cup
 * and sticker. create or the constructor stores the providers unchanged. Each get call asks every
 * provider for a value and passes the four results to newInstance, which runs the view model's
 * constructor. Whether repositories are shared between view models is decided by how the providers
 * are scoped, not here.
 */
package com.peldetra.cpp.camera;

import com.peldetra.cpp.base.data.repository.CupRepository;
import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.StickerRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the four providers, so one factory can serve any number of get calls.
 */
public final class StickerViewModel_Factory implements Factory<StickerViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CupRepository> cupRepositoryProvider;

  private final Provider<StickerRepository> stickerRepositoryProvider;

  public StickerViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cupRepositoryProvider = cupRepositoryProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
  }

  @Override
  public StickerViewModel get() {
    // Calls the providers in the order login, user, cup, sticker. That order matches the
    // constructor parameters, so reordering these arguments changes which repository lands in
    // which slot.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get(), cupRepositoryProvider.get(), stickerRepositoryProvider.get());
  }

  public static StickerViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CupRepository> cupRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider) {
    return new StickerViewModel_Factory(loginRepositoryProvider, userRepositoryProvider, cupRepositoryProvider, stickerRepositoryProvider);
  }

  /**
   * Static so code already holding all four repositories can build the view model directly. It
   * skips the providers entirely.
   */
  public static StickerViewModel newInstance(LoginRepository loginRepository,
      UserRepository userRepository, CupRepository cupRepository,
      StickerRepository stickerRepository) {
    return new StickerViewModel(loginRepository, userRepository, cupRepository, stickerRepository);
  }
}
