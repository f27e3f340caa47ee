/*
 * Stand-in for China Telecom's one-tap login SDK (cn.com.chinatelecom.account.api, a vendor jar that can't be had), a
 * sign-in service. init keeps the app's id and key; requestPreLogin makes a token of the number of the SIM in the
 * stand-in settings for the app, signed with its key (standin.StandIn), and hands back on the main thread
 * {result:0, msg, reqId, data:{accessCode, operatorType, gwAuth, number (masked), expiredTime}}, or
 * {result:<not 0>, msg, reqId}.
 * The arguments the callers pass as null (the SDK's logger and request settings) are taken as any object and unused.
 */
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import standin.StandIn;

public class CtAuth {

    private static final CtAuth INSTANCE = new CtAuth();

    private String appId;
    private String appSecret;

    private CtAuth() {
    }

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, Object logger) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void requestPreLogin(Object settings, ResultListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("reqId", UUID.randomUUID().toString().replace("-", ""));
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
                result.put("result", -10001);
                result.put("msg", "not initialized");
            } else {
                try {
                    JSONObject data = new JSONObject();
                    data.put("accessCode", StandIn.operatorToken("CT", appId, appSecret));
                    data.put("operatorType", "CT");
                    data.put("gwAuth", UUID.randomUUID().toString().replace("-", ""));
                    data.put("number", StandIn.maskedPhone());
                    data.put("expiredTime", StandIn.TOKEN_SECONDS);
                    result.put("result", 0);
                    result.put("msg", "success");
                    result.put("data", data);
                } catch (Exception e) {
                    result.put("result", -10002);
                    result.put("msg", String.valueOf(e.getMessage()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        StandIn.main(() -> listener.onResult(result.toString()));
    }
}
