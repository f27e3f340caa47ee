/*
 * Builds StickerFragmentViewModel instances for Dagger from a login repository provider and a
 * sticker repository provider. create or the constructor stores both providers. Each get call then
 * asks each provider for a value and passes the two results to newInstance, which runs the view
 * model's constructor. Whether separate view models share a repository depends on the providers'
 * scoping, not on this factory.
 */
package com.peldetra.cpp.camera;

import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.StickerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerFragmentViewModel_Factory implements Factory<StickerFragmentViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<StickerRepository> stickerRepositoryProvider;

  public StickerFragmentViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
  }

  @Override
  public StickerFragmentViewModel get() {
    // Resolves the login provider first, then the sticker provider, in constructor argument order.
    return newInstance(loginRepositoryProvider.get(), stickerRepositoryProvider.get());
  }

  public static StickerFragmentViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider) {
    return new StickerFragmentViewModel_Factory(loginRepositoryProvider, stickerRepositoryProvider);
  }

  /**
   * Static so code holding the repositories can build the view model without providers.
   */
  public static StickerFragmentViewModel newInstance(LoginRepository loginRepository,
      StickerRepository stickerRepository) {
    return new StickerFragmentViewModel(loginRepository, stickerRepository);
  }
}
