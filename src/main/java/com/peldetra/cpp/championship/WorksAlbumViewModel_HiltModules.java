/*
 * Registers WorksAlbumViewModel with Hilt's view model multibindings. BindsModule puts the view
 * model into a String-keyed map of ViewModel, and KeyModule adds the same key string to a String
 * set. The two literals must stay identical, or the key in the set will not match its map entry.
 */
package com.peldetra.cpp.championship;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorksAlbumViewModel_HiltModules {
  private WorksAlbumViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.peldetra.cpp.championship.WorksAlbumViewModel")
    public abstract ViewModel binds(WorksAlbumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.peldetra.cpp.championship.WorksAlbumViewModel";
    }
  }
}
