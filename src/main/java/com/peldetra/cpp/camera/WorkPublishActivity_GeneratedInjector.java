/*
 * Declares the single member-injection method Dagger uses to fill a WorkPublishActivity.
 */
package com.peldetra.cpp.camera;

public interface WorkPublishActivity_GeneratedInjector {
  void injectWorkPublishActivity(WorkPublishActivity workPublishActivity);
}
