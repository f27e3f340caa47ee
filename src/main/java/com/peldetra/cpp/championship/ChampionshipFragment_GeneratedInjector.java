/*
 * Declares the hook a component calls to inject a ChampionshipFragment's fields.
 */
package com.peldetra.cpp.championship;

public interface ChampionshipFragment_GeneratedInjector {
  void injectChampionshipFragment(ChampionshipFragment championshipFragment);
}
