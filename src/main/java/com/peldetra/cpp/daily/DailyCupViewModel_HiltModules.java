/*
 * Registers DailyCupViewModel with Hilt's view model multibindings. BindsModule adds the view
 * model to a String-keyed map of ViewModel, and KeyModule contributes the same class-name key to a
 * String set. Both literals must stay identical so that the key and the map entry line up.
 */
package com.peldetra.cpp.daily;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DailyCupViewModel_HiltModules {
  private DailyCupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.peldetra.cpp.daily.DailyCupViewModel")
    public abstract ViewModel binds(DailyCupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.peldetra.cpp.daily.DailyCupViewModel";
    }
  }
}
