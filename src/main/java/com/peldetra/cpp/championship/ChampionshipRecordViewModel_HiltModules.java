/*
 * Registers ChampionshipRecordViewModel by its fully qualified class name. BindsModule places it
 * in a multibound ViewModel map under that key. KeyModule contributes the identical name to a
 * multibound string set.
 */
package com.peldetra.cpp.championship;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChampionshipRecordViewModel_HiltModules {
  private ChampionshipRecordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the KeyModule string must stay identical, including the package path.
     */
    @Binds
    @IntoMap
    @StringKey("com.peldetra.cpp.championship.ChampionshipRecordViewModel")
    public abstract ViewModel binds(ChampionshipRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.peldetra.cpp.championship.ChampionshipRecordViewModel";
    }
  }
}
