/*
 * Declares one method that injects dependencies into a given SettingsActivity.
 */
package com.peldetra.cpp.setting;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity SettingsActivity);
}
