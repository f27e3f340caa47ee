/*
 * Declares one method that takes a MyPhotosFragment for member injection.
 */
package com.peldetra.cpp.my;

public interface MyPhotosFragment_GeneratedInjector {
  void injectMyPhotosFragment(MyPhotosFragment myPhotosFragment);
}
