/*
 * Exposes the record view model's key as a Factory<String> that always delegates to
 * KeyModule.provide and null-checks the result.
 */
package com.peldetra.cpp.championship;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChampionshipRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChampionshipRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a single shared instance, which the holder class creates on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChampionshipRecordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChampionshipRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChampionshipRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
