/*
 * Declares the single member-injection method Dagger uses to fill a VideoTrimActivity.
 */
package com.peldetra.cpp.camera;

public interface VideoTrimActivity_GeneratedInjector {
  void injectVideoTrimActivity(VideoTrimActivity videoTrimActivity);
}
