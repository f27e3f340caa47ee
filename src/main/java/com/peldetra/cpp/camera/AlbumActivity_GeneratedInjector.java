/*
 * Declares the single member-injection method Dagger uses to fill an AlbumActivity.
 */
package com.peldetra.cpp.camera;

public interface AlbumActivity_GeneratedInjector {
  void injectAlbumActivity(AlbumActivity albumActivity);
}
