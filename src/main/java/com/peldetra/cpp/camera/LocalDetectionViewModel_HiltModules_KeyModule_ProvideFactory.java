/*
 * Exposes KeyModule's class-name string to Dagger as a Factory. create hands back one shared
 * instance kept in a lazily loaded holder class. Both get and the static provide return the key
 * after Preconditions rejects a null result.
 */
package com.peldetra.cpp.camera;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDetectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocalDetectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocalDetectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocalDetectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalDetectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
