/*
 * Declares the one method a component calls to inject a WorksAlbumActivity.
 */
package com.peldetra.cpp.championship;

public interface WorksAlbumActivity_GeneratedInjector {
  void injectWorksAlbumActivity(WorksAlbumActivity worksAlbumActivity);
}
