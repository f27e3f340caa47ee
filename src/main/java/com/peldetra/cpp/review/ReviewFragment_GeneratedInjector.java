/*
 * Declares one method that injects dependencies into a given ReviewFragment.
 */
package com.peldetra.cpp.review;

public interface ReviewFragment_GeneratedInjector {
  void injectReviewFragment(ReviewFragment reviewFragment);
}
