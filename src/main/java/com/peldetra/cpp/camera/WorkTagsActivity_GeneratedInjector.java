/*
 * Declares the single member-injection method Dagger uses to fill a WorkTagsActivity.
 */
package com.peldetra.cpp.camera;

public interface WorkTagsActivity_GeneratedInjector {
  void injectWorkTagsActivity(WorkTagsActivity workTagsActivity);
}
