/*
 * Stand-in for China Unicom's one-tap login SDK (com.unicom.xiaowo.login, a vendor jar that can't be had), a sign-in
 * service. init keeps the app's id and key and throws on an empty one; getAccessCode (one-tap login) and mobileAuth
 * (number check) make a token of the number of the SIM in the stand-in settings for the app, signed with its key
 * (standin.StandIn), and hand back on the main thread {resultCode:"0", resultMsg, resultData:"{accessCode, mobile
 * (masked), expires}"} (resultData is JSON text), or {resultCode:<not "0">, resultMsg}.
 */
package com.unicom.xiaowo.login;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

public class UniAuthHelper {

    private static final UniAuthHelper INSTANCE = new UniAuthHelper();

    private String appId;
    private String appSecret;

    private UniAuthHelper() {
    }

    public static UniAuthHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            throw new IllegalArgumentException("appId and appSecret are required");
        }
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void getAccessCode(int timeoutMs, ResultListener listener) {
        requestToken(listener);
    }

    public void mobileAuth(int timeoutMs, ResultListener listener) {
        requestToken(listener);
    }

    private void requestToken(ResultListener listener) {
        JSONObject result = new JSONObject();
        try {
            if (appId == null) {
                result.put("resultCode", "1");
                result.put("resultMsg", "not initialized");
            } else {
                try {
                    JSONObject data = new JSONObject();
                    data.put("accessCode", StandIn.operatorToken("CU", appId, appSecret));
                    data.put("mobile", StandIn.maskedPhone());
                    data.put("expires", StandIn.TOKEN_SECONDS);
                    result.put("resultCode", "0");
                    result.put("resultMsg", "success");
                    result.put("resultData", data.toString());
                } catch (Exception e) {
                    result.put("resultCode", "2");
                    result.put("resultMsg", String.valueOf(e.getMessage()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        StandIn.main(() -> listener.onResult(result.toString()));
    }
}
