/*
 * Stand-in for China Unicom's one-tap login SDK (com.unicom.xiaowo.login, a vendor jar that can't be had): the answer
 * callback, given the answer as JSON text.
 */
package com.unicom.xiaowo.login;

public interface ResultListener {

    void onResult(String result);
}
