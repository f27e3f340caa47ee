/*
 * Gets tokens through UniAuthHelper. oneStepLogin calls getAccessCode and preVerifyMobile calls
 * mobileAuth, each passing 10000 as the first argument and a listener built by
 * createResultListener with the flow's action name. Both share the init step: if the
 * AuthConfigHolder flag is unset, init runs, the flag is set, and the request is posted to the
 * main looper 64 ms later. If init throws, the flag is reset and a failure is reported. The result
 * listener turns the SDK's JSON string into token JSON or a "CU: " error, and notifyResult logs,
 * tracks under "CU" and calls back.
 */
package com.pingan.anydoor.yztlogin.mobilesdk.operator;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pingan.anydoor.yztlogin.mobilesdk.AuthConfigHolder;
import com.pingan.anydoor.yztlogin.mobilesdk.IResultCallbackListener;
import com.pingan.anydoor.yztlogin.mobilesdk.OperatorAuthProvider;
import com.pingan.anydoor.yztlogin.mobilesdk.utils.YBuriedPoint;
import com.pingan.anydoor.yztlogin.mobilesdk.utils.YLog;
import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.UniAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ChinaUnicomAuth implements OperatorAuthProvider {
    /**
     * Static and shared by all instances; each public call overwrites it before any result is
     * reported, and notifyResult reads it for tracking.
     */
    private static Context appContext;
    /**
     * Per-instance handler on the main looper, used only for the delayed request after init.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void oneStepLogin(Activity context, final String operatorType, final String appId, final String appKey, final IResultCallbackListener listener) {
        if (context == null) {
            notifyResult(listener, false, "无法获取token：context为空","preOneStepLogin");
            return;
        }

        // This local variable shadows the static field; the assignment below is what notifyResult
        // later reads.
        final Context appContext = context.getApplicationContext();
        ChinaUnicomAuth.appContext = appContext;

        YLog.i("联通一键登录");
        final UniAuthHelper authHelper = UniAuthHelper.getInstance();
        if (!AuthConfigHolder.getInstance().isCuccInitialized()) {
            // Only init and the flag update can throw into this catch. The posted request runs
            // later, outside this try block.
            try {
                YLog.i("login-初始化");
                authHelper.init(context, appId, appKey);
                AuthConfigHolder.getInstance().setCuccInitialized(true);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        authHelper.getAccessCode(10000, createResultListener(operatorType, appId, listener, "preOneStepLogin"));
                    }
                }, 64);
            } catch (Exception e) {
                // Resetting the flag lets the next call attempt init again.
                AuthConfigHolder.getInstance().setCuccInitialized(false);
                notifyResult(listener, false, "联通SDK初始化失败","preOneStepLogin");
            }
        } else {
            // When the SDK is already initialised, the request is issued from the caller's thread
            // with no delay.
            authHelper.getAccessCode(10000, createResultListener(operatorType, appId, listener, "preOneStepLogin"));
        }
    }

    @Override
    public void preVerifyMobile(Activity context, final String operatorType, final String appId, final String appKey, final IResultCallbackListener listener) {
        if (context == null) {
            notifyResult(listener, false, "无法获取token：context为空","preVerifyMobile");
            return;
        }
        final Context appContext = context.getApplicationContext();
        ChinaUnicomAuth.appContext = appContext;

        YLog.i("获取联调的accessCode");
        final UniAuthHelper authHelper = UniAuthHelper.getInstance();
        // Same shape as oneStepLogin, differing only in calling mobileAuth and reporting under
        // preVerifyMobile.
        if (!AuthConfigHolder.getInstance().isCuccInitialized()) {
            try {
                YLog.i("login-初始化");
                authHelper.init(context, appId, appKey);
                AuthConfigHolder.getInstance().setCuccInitialized(true);

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        authHelper.mobileAuth(10000, createResultListener(operatorType, appId, listener, "preVerifyMobile"));
                    }
                }, 64);
            } catch (Exception e) {
                AuthConfigHolder.getInstance().setCuccInitialized(false);
                notifyResult(listener, false, "联通SDK初始化失败","preVerifyMobile");
            }
        } else {
            authHelper.mobileAuth(10000, createResultListener(operatorType, appId, listener, "preVerifyMobile"));
        }
    }

    /**
     * Builds the SDK listener. actionType is captured, so the same parsing serves both flows and
     * tracking records which flow produced the result.
     */
    private ResultListener createResultListener(final String operatorType, final String appId, final IResultCallbackListener listener, final String actionType) {

        return new ResultListener() {

            @Override
            public void onResult(String arg0) {
                YLog.i("CU回调:" + arg0);
                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    String resultCode = jsonObject.optString("resultCode");
                    String resultData = jsonObject.optString("resultData");
                    String resultMsg = jsonObject.optString("resultMsg");
                    // Success depends only on resultCode being "0". resultData is itself a JSON
                    // string parsed a second time, and fields missing there become empty strings
                    // or 0 through the opt reads. Any other code, including a missing one read as
                    // an empty string, gives "CU: <code>:<resultMsg>", e.g. "CU: :" when both are
                    // absent.
                    if ("0".equals(resultCode)) {//0 成功
                        JSONObject jObject = new JSONObject(resultData);
                        String accessCode = jObject.optString("accessCode");
                        String mobile = jObject.optString("mobile");
                        int expires = jObject.optInt("expires");
                        JSONObject tokenJson = new JSONObject();
                        tokenJson.put("token", accessCode);
                        tokenJson.put("operatorType", operatorType);
                        tokenJson.put("appId",  appId);
                        tokenJson.put("phoneNumber",  mobile);
                        tokenJson.put("expiredTime",  expires);
                        // resultMsg is passed through in the success JSON too, a field the other
                        // providers' token JSON lacks.
                        tokenJson.put("resultMsg",  resultMsg);
                        notifyResult(listener, true, tokenJson.toString(), actionType);
                    } else {
                        notifyResult(listener, false, "CU: " + resultCode + ":" + jsonObject.optString("resultMsg"), actionType);
                    }
                } catch (JSONException e1) {
                    notifyResult(listener, false, "CU: " + "获取失败，JSONException: " + e1.getMessage(), actionType);
                } catch (Throwable e) {
                    notifyResult(listener, false, "CU: " + "获取token异常: " + e.getMessage(), actionType);
                }
            }
        };
    }

    /**
     * Same contract as the other providers: success is tracked as "Y" with "成功", failure as "N"
     * with the content. The log line goes under the "xiaowo" tag via the two-argument YLog.i.
     */
    private void notifyResult(IResultCallbackListener listener, boolean needSaveCache, String content, String actionType) {
        if (listener != null) {
            YLog.i("xiaowo", "获取联调的accessCode result=" + needSaveCache + "  content=" + content);
            if (actionType != null) {
                String result = needSaveCache ? "Y" : "N";
                String errorCode = needSaveCache ? "成功" : content;
                YBuriedPoint.buriedPoint(appContext, "CU", actionType, result, errorCode);
            }

            listener.resultCallBack(needSaveCache, content);
        }
    }
}
