/*
 * Declares the hook a component calls to inject an InputReceiverAddressActivity's dependencies.
 */
package com.peldetra.cpp.championship;

public interface InputReceiverAddressActivity_GeneratedInjector {
  void injectInputReceiverAddressActivity(
      InputReceiverAddressActivity inputReceiverAddressActivity);
}
