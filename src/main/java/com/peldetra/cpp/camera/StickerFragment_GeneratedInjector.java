/*
 * Declares the single member-injection method Dagger uses to fill a StickerFragment.
 */
package com.peldetra.cpp.camera;

public interface StickerFragment_GeneratedInjector {
  void injectStickerFragment(StickerFragment stickerFragment);
}
