/*
 * Declares one method that takes a PersonalWorksActivity for member injection.
 */
package com.peldetra.cpp.my;

public interface PersonalWorksActivity_GeneratedInjector {
  void injectPersonalWorksActivity(PersonalWorksActivity personalWorksActivity);
}
