/*
 * Lets the dependency graph fill the injected fields of a JoinCupDialogFragment.
 */
package com.peldetra.cpp.dialog;

public interface JoinCupDialogFragment_GeneratedInjector {
  void injectJoinCupDialogFragment(JoinCupDialogFragment joinCupDialogFragment);
}
