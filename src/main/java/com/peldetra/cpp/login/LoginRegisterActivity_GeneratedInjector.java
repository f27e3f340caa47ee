/*
 * Lets the dependency graph fill the injected fields of a LoginRegisterActivity.
 */
package com.peldetra.cpp.login;

public interface LoginRegisterActivity_GeneratedInjector {
  void injectLoginRegisterActivity(LoginRegisterActivity loginRegisterActivity);
}
