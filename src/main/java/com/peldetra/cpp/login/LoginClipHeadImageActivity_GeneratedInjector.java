/*
 * Lets the dependency graph fill the injected fields of a LoginClipHeadImageActivity.
 */
package com.peldetra.cpp.login;

public interface LoginClipHeadImageActivity_GeneratedInjector {
  void injectLoginClipHeadImageActivity(LoginClipHeadImageActivity loginClipHeadImageActivity);
}
