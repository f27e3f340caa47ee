/*
 * Builds ChampionshipViewModel from the login, user and message repositories. The factory stores
 * one provider for each. Each get resolves all three in that order and calls newInstance, which
 * invokes the constructor. Nothing is cached, so every get returns a new view model.
 */
package com.peldetra.cpp.championship;

import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.MessageRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChampionshipViewModel_Factory implements Factory<ChampionshipViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * MessageRepository is used by no other factory shown here; only this view model takes it.
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  public ChampionshipViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public ChampionshipViewModel get() {
    // Order follows the constructor: login, then user, then message, which differs from the login,
    // cup, user order of the other factories.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get(), messageRepositoryProvider.get());
  }

  public static ChampionshipViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new ChampionshipViewModel_Factory(loginRepositoryProvider, userRepositoryProvider, messageRepositoryProvider);
  }

  /**
   * Builds the view model directly from ready repositories, with no providers.
   */
  public static ChampionshipViewModel newInstance(LoginRepository loginRepository,
      UserRepository userRepository, MessageRepository messageRepository) {
    return new ChampionshipViewModel(loginRepository, userRepository, messageRepository);
  }
}
