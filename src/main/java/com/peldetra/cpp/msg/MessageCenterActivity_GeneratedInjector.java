/*
 * Declares one method that takes a MessageCenterActivity for member injection.
 */
package com.peldetra.cpp.msg;

public interface MessageCenterActivity_GeneratedInjector {
  void injectMessageCenterActivity(MessageCenterActivity messageCenterActivity);
}
