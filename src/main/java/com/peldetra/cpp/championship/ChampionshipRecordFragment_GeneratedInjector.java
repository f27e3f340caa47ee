/*
 * Declares the method a component calls to inject a ChampionshipRecordFragment.
 */
package com.peldetra.cpp.championship;

public interface ChampionshipRecordFragment_GeneratedInjector {
  void injectChampionshipRecordFragment(ChampionshipRecordFragment championshipRecordFragment);
}
