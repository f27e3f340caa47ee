/*
 * Declares the single member-injection method Dagger uses to fill a LocalDetectionActivity.
 */
package com.peldetra.cpp.camera;

public interface LocalDetectionActivity_GeneratedInjector {
  void injectLocalDetectionActivity(LocalDetectionActivity localDetectionActivity);
}
