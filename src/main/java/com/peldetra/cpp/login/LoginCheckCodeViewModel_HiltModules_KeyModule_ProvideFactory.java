/*
 * Supplies the LoginCheckCodeViewModel key string to the Dagger graph. create returns one shared
 * instance, built on the first access to InstanceHolder. provide wraps KeyModule.provide and
 * throws if that method returns null.
 */
package com.peldetra.cpp.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginCheckCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginCheckCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginCheckCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginCheckCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginCheckCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
