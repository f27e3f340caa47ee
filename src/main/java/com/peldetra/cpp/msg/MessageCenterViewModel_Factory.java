/*
 * Builds MessageCenterViewModel objects for Dagger: create stores two providers, and get pulls a
 * LoginRepository and a MessageRepository from them and hands both to newInstance, which calls the
 * constructor.
 */
package com.peldetra.cpp.msg;

import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCenterViewModel_Factory implements Factory<MessageCenterViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public MessageCenterViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessageCenterViewModel get() {
    // Both providers are queried on every call and the constructor runs each time, so every get
    // returns a new view model; whether the repositories are shared depends on how the providers
    // are bound.
    return newInstance(loginRepositoryProvider.get(), messageRepositoryProvider.get());
  }

  public static MessageCenterViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new MessageCenterViewModel_Factory(loginRepositoryProvider, messageRepositoryProvider);
  }

  public static MessageCenterViewModel newInstance(LoginRepository loginRepository,
      MessageRepository messageRepository) {
    return new MessageCenterViewModel(loginRepository, messageRepository);
  }
}
