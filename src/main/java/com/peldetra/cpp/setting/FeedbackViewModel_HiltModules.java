/*
 * Registers FeedbackViewModel under its fully qualified name: BindsModule maps that key to the
 * view model, and KeyModule adds the same name to a set of strings.
 */
package com.peldetra.cpp.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedbackViewModel_HiltModules {
  private FeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.peldetra.cpp.setting.FeedbackViewModel")
    public abstract ViewModel binds(FeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, or the set and map entries stop matching.
      return "com.peldetra.cpp.setting.FeedbackViewModel";
    }
  }
}
