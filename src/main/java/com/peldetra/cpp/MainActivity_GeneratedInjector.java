/*
 * Contract ActivityC implements so Hilt_MainActivity can inject a MainActivity.
 */
package com.peldetra.cpp;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
