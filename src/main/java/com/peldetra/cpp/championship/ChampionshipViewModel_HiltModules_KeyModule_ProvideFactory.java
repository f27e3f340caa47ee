/*
 * Supplies ChampionshipViewModel's key string as a Factory<String> by delegating to
 * KeyModule.provide, with a null check.
 */
package com.peldetra.cpp.championship;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChampionshipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChampionshipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder idiom: the single instance exists only after create first touches InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChampionshipViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChampionshipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChampionshipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
