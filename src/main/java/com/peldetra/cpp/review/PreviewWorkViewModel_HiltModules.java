/*
 * Registers PreviewWorkViewModel under its fully qualified name: BindsModule adds it to a
 * ViewModel map under that key, KeyModule adds the same name to a string set.
 */
package com.peldetra.cpp.review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PreviewWorkViewModel_HiltModules {
  private PreviewWorkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.peldetra.cpp.review.PreviewWorkViewModel")
    public abstract ViewModel binds(PreviewWorkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on binds so the set entry and the map entry name the same view
      // model.
      return "com.peldetra.cpp.review.PreviewWorkViewModel";
    }
  }
}
