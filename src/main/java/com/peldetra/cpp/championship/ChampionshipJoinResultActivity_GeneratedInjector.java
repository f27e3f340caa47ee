/*
 * Declares the hook a component uses to inject a ChampionshipJoinResultActivity's fields.
 */
package com.peldetra.cpp.championship;

public interface ChampionshipJoinResultActivity_GeneratedInjector {
  void injectChampionshipJoinResultActivity(
      ChampionshipJoinResultActivity championshipJoinResultActivity);
}
