/*
 * Wraps KeyModule.provide in a Dagger Factory<String> that is shared through a single instance.
 * provide runs the key through checkNotNullFromProvides, which throws if the module method returns
 * null.
 */
package com.peldetra.cpp.daily;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyCupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DailyCupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DailyCupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java class initialization builds INSTANCE exactly once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final DailyCupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyCupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
