package com.peldetra.cpp.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginRegisterViewModel_HiltModules {
  private LoginRegisterViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key must equal the string KeyModule provides, or the two registrations no longer match
     * each other exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.peldetra.cpp.login.LoginRegisterViewModel")
    public abstract ViewModel binds(LoginRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds the view model's fully qualified class name to the key set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.peldetra.cpp.login.LoginRegisterViewModel";
    }
  }
}
