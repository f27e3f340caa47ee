/*
 * Lets the dependency graph fill the injected fields of a LoginActivity.
 */
package com.peldetra.cpp.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
