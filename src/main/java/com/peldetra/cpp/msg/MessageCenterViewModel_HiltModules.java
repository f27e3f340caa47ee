/*
 * Registers MessageCenterViewModel with Dagger under its full class name: BindsModule puts it into
 * a String-keyed map of ViewModel, and KeyModule puts the same name into a set of String.
 */
package com.peldetra.cpp.msg;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Module that binds the ViewModel into the map within each component.
 */
public final class MessageCenterViewModel_HiltModules {
  private MessageCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.peldetra.cpp.msg.MessageCenterViewModel")
    public abstract ViewModel binds(MessageCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on binds, so the set entry and the map key match.
      return "com.peldetra.cpp.msg.MessageCenterViewModel";
    }
  }
}
