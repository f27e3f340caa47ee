/*
 * Declares the single member-injection method Dagger uses to fill a StickerActivity.
 */
package com.peldetra.cpp.camera;

public interface StickerActivity_GeneratedInjector {
  void injectStickerActivity(StickerActivity stickerActivity);
}
