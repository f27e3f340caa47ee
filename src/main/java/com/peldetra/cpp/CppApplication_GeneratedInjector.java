/*
 * Declares the hook through which the application object receives its injected fields.
 */
package com.peldetra.cpp;

public interface CppApplication_GeneratedInjector {
  void injectCppApplication(CppApplication cppApplication);
}
