/*
 * Exposes KeyModule.provide as a Dagger Factory<String> through one shared instance. provide
 * passes the key through checkNotNullFromProvides, which throws if the module method returns null.
 */
package com.peldetra.cpp.championship;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorksAlbumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorksAlbumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WorksAlbumViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java class initialization creates INSTANCE once, the first time create() touches this holder.
   */
  private static final class InstanceHolder {
    private static final WorksAlbumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorksAlbumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
