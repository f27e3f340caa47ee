/*
 * Gets a pre-login access code through the CtAuth SDK. oneStepLogin and preVerifyMobile run the
 * same path, so both report under the preOneStepLogin tracking action. On the first call the SDK
 * is initialised, a shared flag in AuthConfigHolder is set, and the token request is posted to the
 * main looper 64 ms later; once the flag is set, later calls request at once. requestToken parses
 * the SDK's JSON string into a token JSON or a "CT: " error. notifyResult then logs, tracks under
 * "CT" and calls the listener.
 */
package com.pingan.anydoor.yztlogin.mobilesdk.operator;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.ResultListener;

import com.pingan.anydoor.yztlogin.mobilesdk.AuthConfigHolder;
import com.pingan.anydoor.yztlogin.mobilesdk.IResultCallbackListener;
import com.pingan.anydoor.yztlogin.mobilesdk.OperatorAuthProvider;
import com.pingan.anydoor.yztlogin.mobilesdk.utils.YBuriedPoint;
import com.pingan.anydoor.yztlogin.mobilesdk.utils.YLog;

import org.json.JSONObject;

/**
 * 描述: 获取电信运营商AccessToken
 */

public class ChinaTelecomAuth implements OperatorAuthProvider {

    /**
     * Static application context used for tracking. It is set before the init check, so failures
     * on the delayed init path are tracked with this call's context.
     */
    private static Context appContext;

    @Override
    public void oneStepLogin(Activity context, String operatorType, String appId, String appKey, IResultCallbackListener listener) {
        // Delegates entirely, so the login flow gets the same access-code fields and the same
        // preOneStepLogin tracking as preVerifyMobile.
        preVerifyMobile(context, operatorType, appId, appKey, listener);
    }

    @Override
    public void preVerifyMobile(final Activity context, final String operatorType, final String appId, final String appKey, final IResultCallbackListener listener) {
        if (context == null) {
            YLog.i("电信 context == null");
            notifyResult(listener, false, "context为空", "preOneStepLogin");
            return;
        }
        appContext = context.getApplicationContext();

        // The flag lives in AuthConfigHolder, so init runs once across all instances. The flag is
        // set right after init returns, before the delayed request runs.
        boolean isInit = AuthConfigHolder.getInstance().isCtccInitialized();
        if (!isInit) {
            CtAuth.getInstance().init(context, appId, appKey, null);
            AuthConfigHolder.getInstance().setCtccInitialized(true);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed run happens on the main thread after preVerifyMobile has
                    // returned. Exceptions from requestToken are caught here and turned into
                    // failures instead of reaching the looper.
                    try {
                        requestToken(context, appId, operatorType, listener);
                    } catch (Exception e) {
                        notifyResult(listener, false, "获取token异常：" + e.getMessage(), "preOneStepLogin");
                    }
                }
            }, 64);
        } else {
            try {
                requestToken(context, appId, operatorType, listener);
            } catch (Exception e) {
                notifyResult(listener, false, "获取token异常：" + e.getMessage(), "preOneStepLogin");
            }
        }
    }

    /**
     * needSaveCache is the success flag: true tracks "Y" with "成功", false tracks "N" with the
     * content text. Without a listener nothing is logged, tracked or called back.
     */
    private void notifyResult(IResultCallbackListener listener, boolean needSaveCache, String content, String actionType) {
        if (listener != null) {
            YLog.i("获取电信的accessCode result=" + needSaveCache + "  content=" + content);
            if(actionType != null) {
                String result = needSaveCache ? "Y" : "N";
                String errorCode = needSaveCache ? "成功" : content;
                YBuriedPoint.buriedPoint(appContext, "CT", actionType, result, errorCode);
            }

            listener.resultCallBack(needSaveCache, content);
        }
    }

    private void requestToken(final Context context, final String appId, final String operatorType, final IResultCallbackListener resultListener) {
        final CtAuth ctgAuth = CtAuth.getInstance();
        if (ctgAuth == null) {
            YLog.i("ctgAuth == null");
            notifyResult(resultListener, false, "获取失败，实例化对象为空", "preOneStepLogin");
            return;
        }

        // requestPreLogin is called with a null first argument, and its String result is parsed as
        // JSON.
        ctgAuth.requestPreLogin(null, new ResultListener() {

            @Override
            public void onResult(String arg0) {
                try {
                    JSONObject jsonObject = new JSONObject(arg0);

                    // result is required and must be an int. Any non-zero value ends with "CT:
                    // <result>:<msg>"; for example result 1 with msg "x" gives "CT: 1:x".
                    int result = jsonObject.getInt("result");
                    String msg = jsonObject.optString("msg");
                    String reqId = jsonObject.optString("reqId");
                    if (result != 0) {
                        notifyResult(resultListener, false, "CT: " + result + ":" + msg, "preOneStepLogin");
                        return;
                    }

                    // data and its accessCode, operatorType, gwAuth and number are read with
                    // getJSONObject and getString, so a missing one throws and lands in the catch
                    // below. expiredTime uses optInt and becomes 0 when absent.
                    JSONObject jobj = jsonObject.getJSONObject("data");
                    String accessCode = jobj.getString("accessCode");
                    // respOperatorType is only logged; the token JSON carries the caller's
                    // operatorType instead.
                    String respOperatorType = jobj.getString("operatorType");
                    String gwAuth = jobj.getString("gwAuth");
                    String number = jobj.getString("number");
                    int expiredTime = jobj.optInt("expiredTime");

                    YLog.i("accessCode =" + accessCode + "  msgs=" + msg + "   operatorType=" + respOperatorType + " reqId=" + reqId);
                    YLog.d("get operator type==== 电信" + "  code=" + "accessCode =" + accessCode + "  msgs=" + msg + "   operatorType=" + respOperatorType + " reqId=" + reqId);
                    if (!TextUtils.isEmpty(accessCode)) {
                        JSONObject tokenJson = new JSONObject();
                        try {
                            tokenJson.put("token", accessCode);
                            tokenJson.put("operatorType", operatorType);
                            tokenJson.put("appId",  appId);
                            tokenJson.put("gwAuth",  gwAuth);
                            tokenJson.put("phoneNumber",  number);
                            tokenJson.put("expiredTime",  expiredTime);
                            tokenJson.put("reqId",  reqId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyResult(resultListener, true, tokenJson.toString(), "preOneStepLogin");
                    } else {
                        // result is always 0 on this path, so the message reads "CT: 0: ...".
                        notifyResult(resultListener, false, "CT: " + result + ": 获取失败，token为空", "preOneStepLogin");
                    }
                } catch (Exception e) {
                    // Covers a non-JSON result string as well as any missing required field, so
                    // the listener is still notified.
                    notifyResult(resultListener, false, "CT: " + "获取token异常： " + e.getMessage(), "preOneStepLogin");
                }
            }
        });
    }

}
