/*
 * Lets the dependency graph fill the injected fields of a LoginCheckCodeActivity.
 */
package com.peldetra.cpp.login;

public interface LoginCheckCodeActivity_GeneratedInjector {
  void injectLoginCheckCodeActivity(LoginCheckCodeActivity loginCheckCodeActivity);
}
