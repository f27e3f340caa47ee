/*
 * Wraps KeyModule.provide as a Dagger Factory of String; create hands out one shared instance, and
 * get and the static provide return the name after checkNotNullFromProvides throws on null.
 */
package com.peldetra.cpp.my;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalWorksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PersonalWorksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PersonalWorksViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Nested holder delays building INSTANCE until create first reads it.
   */
  private static final class InstanceHolder {
    private static final PersonalWorksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalWorksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
