/*
 * Declares one method that injects dependencies into a given AboutActivity.
 */
package com.peldetra.cpp.setting;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
