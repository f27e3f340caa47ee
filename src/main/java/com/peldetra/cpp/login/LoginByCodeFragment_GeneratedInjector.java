/*
 * Lets the dependency graph fill the injected fields of a LoginByCodeFragment.
 */
package com.peldetra.cpp.login;

public interface LoginByCodeFragment_GeneratedInjector {
  void injectLoginByCodeFragment(LoginByCodeFragment loginByCodeFragment);
}
