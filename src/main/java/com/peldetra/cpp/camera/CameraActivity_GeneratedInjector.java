/*
 * Declares the single member-injection method Dagger uses to fill a CameraActivity.
 */
package com.peldetra.cpp.camera;

public interface CameraActivity_GeneratedInjector {
  void injectCameraActivity(CameraActivity cameraActivity);
}
