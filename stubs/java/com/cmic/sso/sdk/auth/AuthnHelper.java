/*
 * Stand-in for China Mobile's one-tap login SDK (com.cmic.sso.sdk, a vendor jar that can't be had), a sign-in service.
 * The SIM is the one in the stand-in settings (standin.StandIn): getNetworkType reports its carrier (1 CM, 2 CU, 3 CT,
 * 0 none) on mobile data. mobileAuth and loginAuth make a token of that SIM's number for the app, signed with its key
 * (standin.StandIn), and hand back {resultCode, desc, token, securityphone (masked number)} on the main thread; a
 * failure has no token.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

import standin.StandIn;

public class AuthnHelper {

    private static AuthnHelper instance;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public JSONObject getNetworkType(Context context) {
        int operatorType = Arrays.asList("CM", "CU", "CT").indexOf(StandIn.operator()) + 1;
        JSONObject result = new JSONObject();
        try {
            result.put("operatortype", String.valueOf(operatorType));
            result.put("networktype", operatorType == 0 ? "0" : "1");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public void mobileAuth(String appId, String appKey, TokenListener listener) {
        requestToken(appId, appKey, listener);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        requestToken(appId, appKey, listener);
    }

    private void requestToken(String appId, String appKey, TokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                result.put("resultCode", "1");
                result.put("desc", "appId or appKey is empty");
            } else {
                try {
                    result.put("token", StandIn.operatorToken("CM", appId, appKey));
                    result.put("resultCode", "0");
                    result.put("desc", "success");
                    result.put("securityphone", StandIn.maskedPhone());
                } catch (Exception e) {
                    result.put("resultCode", "2");
                    result.put("desc", String.valueOf(e.getMessage()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        StandIn.main(() -> listener.onGetTokenComplete(result));
    }
}
