/*
 * Declares the one method a component calls to inject a ChampionshipDetailsActivity's
 * dependencies.
 */
package com.peldetra.cpp.championship;

public interface ChampionshipDetailsActivity_GeneratedInjector {
  void injectChampionshipDetailsActivity(
      ChampionshipDetailsActivity championshipDetailsActivity);
}
