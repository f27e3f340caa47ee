/*
 * Registers ChampionshipDetailsViewModel with Dagger multibindings. BindsModule puts the view
 * model into a multibound ViewModel map, keyed by its fully qualified class name. KeyModule adds
 * that same name to a multibound string set.
 */
package com.peldetra.cpp.championship;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChampionshipDetailsViewModel_HiltModules {
  private ChampionshipDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string KeyModule returns; if they differ, the set and the map no
     * longer agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.peldetra.cpp.championship.ChampionshipDetailsViewModel")
    public abstract ViewModel binds(ChampionshipDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.peldetra.cpp.championship.ChampionshipDetailsViewModel";
    }
  }
}
