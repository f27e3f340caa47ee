/*
 * Stand-in for China Telecom's one-tap login SDK (cn.com.chinatelecom.account.api, a vendor jar that can't be had): the
 * answer callback, given the answer as JSON text.
 */
package cn.com.chinatelecom.account.api;

public interface ResultListener {

    void onResult(String result);
}
