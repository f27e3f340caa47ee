/*
 * Declares the method a component calls to inject the dependencies of a ChampionshipHomeFragment.
 */
package com.peldetra.cpp.championship;

public interface ChampionshipHomeFragment_GeneratedInjector {
  void injectChampionshipHomeFragment(ChampionshipHomeFragment championshipHomeFragment);
}
