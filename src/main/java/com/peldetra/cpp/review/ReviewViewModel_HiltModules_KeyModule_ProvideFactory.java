/*
 * Exposes the ReviewViewModel key string as a Factory. create hands out a single instance that
 * InstanceHolder builds lazily; get delegates to provide, which calls KeyModule.provide and throws
 * on a null result.
 */
package com.peldetra.cpp.review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
