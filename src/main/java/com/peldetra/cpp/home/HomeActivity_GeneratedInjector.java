/*
 * Lets the dependency graph fill the injected fields of a HomeActivity.
 */
package com.peldetra.cpp.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
