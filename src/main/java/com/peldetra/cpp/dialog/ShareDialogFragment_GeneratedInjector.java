/*
 * Lets the dependency graph fill the injected fields of a ShareDialogFragment.
 */
package com.peldetra.cpp.dialog;

public interface ShareDialogFragment_GeneratedInjector {
  void injectShareDialogFragment(ShareDialogFragment shareDialogFragment);
}
