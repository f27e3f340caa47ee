/*
 * Gets operator tokens through the AuthnHelper SDK for two flows: oneStepLogin runs loginAuth and
 * preVerifyMobile runs mobileAuth. Each public method checks the Activity and the SDK instance,
 * stores the application context in a static field, then hands off to a private request method.
 * That method's TokenListener turns the SDK's JSONObject into either a JSON string of token data
 * or an error message prefixed "CM: ". Every branch ends in one notifyResult call, which records a
 * tracking point tagged "CM" under the flow's action name and then calls the listener.
 */
package com.pingan.anydoor.yztlogin.mobilesdk.operator;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.pingan.anydoor.yztlogin.mobilesdk.IResultCallbackListener;
import com.pingan.anydoor.yztlogin.mobilesdk.OperatorAuthProvider;
import com.pingan.anydoor.yztlogin.mobilesdk.utils.YBuriedPoint;
import com.pingan.anydoor.yztlogin.mobilesdk.utils.YLog;

import org.json.JSONObject;

public class ChinaMobileAuth implements OperatorAuthProvider {

    /**
     * Application context read only by the tracking call in notifyResult. It is static, so all
     * instances share it and the most recent call overwrites it; it is assigned only after both
     * the context and helper checks pass.
     */
    private static Context appContext;

    @Override
    public void oneStepLogin(Activity context, final String operatorType, final String appId, final String appKey, final IResultCallbackListener listener) {
        // Without an Activity no helper can be obtained, so the login flow fails at once under the
        // preOneStepLogin tracking action.
        if (context == null) {
            YLog.i("移动 context == null");
            notifyResult(listener, false, "快速登录失败", "preOneStepLogin");
            return;
        }

        final AuthnHelper authnHelper = AuthnHelper.getInstance(context.getApplicationContext());
        if (authnHelper == null) {
            YLog.i("移动 helper == null");
            notifyResult(listener, false, "快速登录失败", "preOneStepLogin");
            return;
        }
        appContext = context.getApplicationContext();
        // The early failures above and this token request all report under preOneStepLogin, so
        // tracking groups every login outcome under one action.
        requestLoginAuth(authnHelper, operatorType, appId, appKey, listener);
    }

    @Override
    public void preVerifyMobile(Activity context, final String operatorType, final String appId, final String appKey, final IResultCallbackListener listener) {
        // Mirrors oneStepLogin, but failures report an AccessCode failure under the
        // preVerifyMobile action.
        if (context == null) {
            YLog.i("移动 context == null");
            notifyResult(listener, false, "获取AccessCode失败", "preVerifyMobile");
            return;
        }
        final AuthnHelper authnHelper = AuthnHelper.getInstance(context.getApplicationContext());
        if (authnHelper == null) {
            YLog.i("移动 helper == null");
            notifyResult(listener, false, "获取AccessCode失败", "preVerifyMobile");
            return;
        }
        appContext = context.getApplicationContext();
        requestMobileAuth(authnHelper, operatorType, appId, appKey, listener);
    }



    /**
     * Reports one result. With a null listener nothing is logged, tracked or called back. On
     * success the tracking point stores "Y" and the fixed text "成功"; on failure it stores "N" and
     * the content itself. For example, the content "CM: code不存在: <desc>" is stored verbatim as the
     * error code. The listener receives suc and content unchanged.
     */
    private void notifyResult(IResultCallbackListener listener, boolean suc, String content, String actionType) {
        if (listener != null) {
            YLog.i("获取移动的accessCode result=" + suc + "  content=" + content);
            if(actionType != null) {
                String result = suc ? "Y" : "N";
                String errorCode = suc ? "成功" : content;
                YBuriedPoint.buriedPoint(appContext, "CM", actionType, result, errorCode);
            }

            listener.resultCallBack(suc, content);
        }
    }

    /**
     * Calls the SDK's mobileAuth and maps its response. A non-empty token yields success with JSON
     * holding token, operatorType and appId, with no phone number or expiry, unlike the login
     * flow. Every other case yields a failure message.
     */
    private void requestMobileAuth(final AuthnHelper authnHelper, final String operatorType, final String appId, final String appKey, final IResultCallbackListener listener) {
        authnHelper.mobileAuth(appId, appKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject jObj) {
                YLog.d("get operator type==== 移动" + " " + " jObj=" + jObj);
                if (jObj != null) {
                    try {
                        final String resultCode;
                        // A missing resultCode is replaced by a literal placeholder, so the
                        // failure messages below still show a code, e.g. "CM: code不存在: ...".
                        if (jObj.has("resultCode")) {
                            resultCode = jObj.getString("resultCode");
                        } else {
                            resultCode = "code不存在";
                        }

                        // There are two failure shapes. With the token key present but empty, the
                        // message says the token is empty. With the key absent, the SDK's desc
                        // text is used, which is an empty string if desc is missing too.
                        if (jObj.has("token")) {
                            String token = jObj.optString("token");
                            if (!TextUtils.isEmpty(token)) {
                                JSONObject tokenJson = new JSONObject();
                                try {
                                    tokenJson.put("token", token);
                                    // operatorType and appId come from the caller's arguments, not
                                    // from the SDK response.
                                    tokenJson.put("operatorType", operatorType);
                                    tokenJson.put("appId",  appId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                notifyResult(listener, true, tokenJson.toString(), "preVerifyMobile");
                            } else {
                                notifyResult(listener, false, "CM: " + resultCode + ": 获取失败，token为空", "preVerifyMobile");
                            }
                        } else {
                            notifyResult(listener, false, "CM: " + resultCode + ": " + jObj.optString("desc"), "preVerifyMobile");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyResult(listener, false, "CM: " + "获取token异常：" + e.getMessage(), "preVerifyMobile");
                    }
                } else {
                    // A null response is reported as a failure rather than dropped, so the caller
                    // always gets a callback.
                    notifyResult(listener, false, "CM: " + "获取失败，无任何返回结果", "preVerifyMobile");
                }
            }
        });
    }

    /**
     * Same mapping as requestMobileAuth, but over loginAuth and under preOneStepLogin. The success
     * JSON also carries securityphone as phoneNumber, plus a fixed expiredTime of 120 instead of a
     * value read from the response.
     */
    private void requestLoginAuth(final AuthnHelper authnHelper, final String operatorType, final String appId, final String appKey, final IResultCallbackListener listener) {

        authnHelper.loginAuth(appId, appKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject jObj) {
                YLog.d("get operator type==== 移动" + " " + " jObj=" + jObj);
                if (jObj != null) {
                    try {
                        final String resultCode;
                        if (jObj.has("resultCode")) {
                            resultCode = jObj.getString("resultCode");
                        } else {
                            resultCode = "code不存在";
                        }

                        if (jObj.has("token")) {
                            String token = jObj.optString("token");
                            // optString gives an empty string when securityphone is absent, so
                            // phoneNumber can be empty even on success.
                            String phone = jObj.optString("securityphone");
                            if (!TextUtils.isEmpty(token)) {
                                JSONObject tokenJson = new JSONObject();
                                try {
                                    tokenJson.put("token", token);
                                    tokenJson.put("operatorType", operatorType);
                                    tokenJson.put("appId",  appId);
                                    tokenJson.put("phoneNumber",  phone);
                                    tokenJson.put("expiredTime",  120);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                notifyResult(listener, true, tokenJson.toString(), "preOneStepLogin");
                            } else {
                                notifyResult(listener, false, "CM: " + resultCode + ": 获取失败，token为空", "preOneStepLogin");
                            }
                        } else {
                            notifyResult(listener, false, "CM: " + resultCode + ": " + jObj.optString("desc"), "preOneStepLogin");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyResult(listener, false, "CM: " + "获取token异常：" + e.getMessage(), "preOneStepLogin");
                    }
                } else {
                    notifyResult(listener, false, "CM: " + "获取失败，无任何返回结果", "preOneStepLogin");
                }
            }
        });
    }


}
