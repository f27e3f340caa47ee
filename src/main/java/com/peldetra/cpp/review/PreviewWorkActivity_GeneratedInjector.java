/*
 * Declares one method that injects dependencies into a given PreviewWorkActivity.
 */
package com.peldetra.cpp.review;

public interface PreviewWorkActivity_GeneratedInjector {
  void injectPreviewWorkActivity(PreviewWorkActivity previewWorkActivity);
}
