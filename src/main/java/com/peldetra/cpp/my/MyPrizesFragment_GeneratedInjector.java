/*
 * Declares one method that takes a MyPrizesFragment for member injection.
 */
package com.peldetra.cpp.my;

public interface MyPrizesFragment_GeneratedInjector {
  void injectMyPrizesFragment(MyPrizesFragment myPrizesFragment);
}
