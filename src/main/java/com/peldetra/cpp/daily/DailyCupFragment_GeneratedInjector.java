/*
 * Declares the injection entry point that receives a DailyCupFragment instance.
 */
package com.peldetra.cpp.daily;

public interface DailyCupFragment_GeneratedInjector {
  void injectDailyCupFragment(DailyCupFragment dailyCupFragment);
}
