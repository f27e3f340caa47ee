/*
 * Single-method contract through which a component supplies the dependencies of a
 * ChampionshipRecordDetailsActivity.
 */
package com.peldetra.cpp.championship;

public interface ChampionshipRecordDetailsActivity_GeneratedInjector {
  void injectChampionshipRecordDetailsActivity(
      ChampionshipRecordDetailsActivity championshipRecordDetailsActivity);
}
