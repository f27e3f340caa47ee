/*
 * Declares one method that injects dependencies into a given FeedbackActivity.
 */
package com.peldetra.cpp.setting;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
