/*
 * Exposes KeyModule's class-name string to Dagger as a Factory. create hands back one shared
 * instance kept in a lazily loaded holder class. get and provide return the key after
 * Preconditions rejects null.
 */
package com.peldetra.cpp.camera;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkTagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkTagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WorkTagViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WorkTagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkTagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
