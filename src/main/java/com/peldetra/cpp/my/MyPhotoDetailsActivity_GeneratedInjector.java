/*
 * Declares one method that takes a MyPhotoDetailsActivity for member injection.
 */
package com.peldetra.cpp.my;

public interface MyPhotoDetailsActivity_GeneratedInjector {
  void injectMyPhotoDetailsActivity(MyPhotoDetailsActivity myPhotoDetailsActivity);
}
