/*
 * Stand-in for China Mobile's one-tap login SDK (com.cmic.sso.sdk, a vendor jar that can't be had): the answer callback.
 */
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {

    void onGetTokenComplete(JSONObject result);
}
