/*
 * Registers ReviewViewModel under its fully qualified name: BindsModule places it in a ViewModel
 * map with that key, and KeyModule contributes the same name to a string set.
 */
package com.peldetra.cpp.review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReviewViewModel_HiltModules {
  private ReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.peldetra.cpp.review.ReviewViewModel")
    public abstract ViewModel binds(ReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, or the set and map entries stop matching.
      return "com.peldetra.cpp.review.ReviewViewModel";
    }
  }
}
