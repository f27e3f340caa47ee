/*
 * Registers WorkTagViewModel with Hilt through two Dagger modules. BindsModule puts the instance
 * into a ViewModel map under its class-name key. KeyModule adds that same string to a set of keys.
 */
package com.peldetra.cpp.camera;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorkTagViewModel_HiltModules {
  private WorkTagViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.peldetra.cpp.camera.WorkTagViewModel")
    public abstract ViewModel binds(WorkTagViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey on binds so the set entry and the map entry name one view
      // model.
      return "com.peldetra.cpp.camera.WorkTagViewModel";
    }
  }
}
