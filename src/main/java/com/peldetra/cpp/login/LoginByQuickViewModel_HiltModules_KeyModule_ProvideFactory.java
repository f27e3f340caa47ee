/*
 * Supplies the LoginByQuickViewModel key string to the Dagger graph. create returns one shared
 * instance, made on the first access to InstanceHolder. provide calls KeyModule.provide and throws
 * if the result is null.
 */
package com.peldetra.cpp.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginByQuickViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginByQuickViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginByQuickViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginByQuickViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginByQuickViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
