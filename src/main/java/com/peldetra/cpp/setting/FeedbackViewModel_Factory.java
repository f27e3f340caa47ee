/*
 * Dagger factory for FeedbackViewModel. get pulls a repository from the provider on every call and
 * passes it to newInstance, so each call yields a new view model. create only wraps the given
 * provider.
 */
package com.peldetra.cpp.setting;

import com.peldetra.cpp.base.data.repository.FeedbackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public FeedbackViewModel_Factory(Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public FeedbackViewModel get() {
    return newInstance(feedbackRepositoryProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new FeedbackViewModel_Factory(feedbackRepositoryProvider);
  }

  /**
   * Builds the view model straight from a given repository, bypassing any provider.
   */
  public static FeedbackViewModel newInstance(FeedbackRepository feedbackRepository) {
    return new FeedbackViewModel(feedbackRepository);
  }
}
