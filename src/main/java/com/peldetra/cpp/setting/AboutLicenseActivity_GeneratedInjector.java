/*
 * Declares one method that injects dependencies into a given AboutLicenseActivity.
 */
package com.peldetra.cpp.setting;

public interface AboutLicenseActivity_GeneratedInjector {
  void injectAboutLicenseActivity(AboutLicenseActivity aboutLicenseActivity);
}
