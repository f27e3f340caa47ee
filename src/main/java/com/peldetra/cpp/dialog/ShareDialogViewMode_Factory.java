/*
 * Builds ShareDialogViewMode instances for the Dagger graph from two repository providers. create
 * stores the providers. Each get call draws a value from both providers and passes them to
 * newInstance, which calls the constructor with the login repository first and the share
 * repository second.
 */
package com.peldetra.cpp.dialog;

import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.ShareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDialogViewMode_Factory implements Factory<ShareDialogViewMode> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  public ShareDialogViewMode_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
  }

  /**
   * Both providers are queried on every call. Whether the repositories are shared between view
   * models depends on how those providers are scoped.
   */
  @Override
  public ShareDialogViewMode get() {
    return newInstance(loginRepositoryProvider.get(), shareRepositoryProvider.get());
  }

  public static ShareDialogViewMode_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider) {
    return new ShareDialogViewMode_Factory(loginRepositoryProvider, shareRepositoryProvider);
  }

  public static ShareDialogViewMode newInstance(LoginRepository loginRepository,
      ShareRepository shareRepository) {
    return new ShareDialogViewMode(loginRepository, shareRepository);
  }
}
