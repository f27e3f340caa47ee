/*
 * Supplies the PreviewWorkViewModel key string as a Factory. create returns one shared instance
 * held by InstanceHolder and built on first access; get and provide both call KeyModule.provide
 * and throw if it returns null.
 */
package com.peldetra.cpp.review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviewWorkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreviewWorkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PreviewWorkViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PreviewWorkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviewWorkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
