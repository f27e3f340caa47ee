/*
 * Lets the dependency graph fill the injected fields of a LoginByQuickFragment.
 */
package com.peldetra.cpp.login;

public interface LoginByQuickFragment_GeneratedInjector {
  void injectLoginByQuickFragment(LoginByQuickFragment loginByQuickFragment);
}
