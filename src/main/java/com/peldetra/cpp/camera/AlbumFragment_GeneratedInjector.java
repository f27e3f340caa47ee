/*
 * Declares the single member-injection method Dagger uses to fill an AlbumFragment.
 */
package com.peldetra.cpp.camera;

public interface AlbumFragment_GeneratedInjector {
  void injectAlbumFragment(AlbumFragment albumFragment);
}
