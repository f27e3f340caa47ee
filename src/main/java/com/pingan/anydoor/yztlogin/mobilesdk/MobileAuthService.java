/*
 * Routes carrier-based phone-number authentication. init2 stores the credentials in
 * AuthConfigHolder, then initializes the CT and CU SDKs and the tracking helper.
 * getMobileAccessToken and mobileLogin check their arguments and dispatch by the carrier code from
 * getOperatorType: each starts an event timer and hands the stored id/secret pair to
 * ChinaMobileAuth, ChinaTelecomAuth or ChinaUnicomAuth. When the pair is empty or the carrier is
 * unknown, they record a tracking event and fail the callback before returning.
 */
package com.pingan.anydoor.yztlogin.mobilesdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.pingan.anydoor.yztlogin.mobilesdk.operator.ChinaMobileAuth;
import com.pingan.anydoor.yztlogin.mobilesdk.operator.ChinaTelecomAuth;
import com.pingan.anydoor.yztlogin.mobilesdk.operator.ChinaUnicomAuth;
import com.pingan.anydoor.yztlogin.mobilesdk.utils.YBuriedPoint;
import com.pingan.anydoor.yztlogin.mobilesdk.utils.YLog;
import com.unicom.xiaowo.login.UniAuthHelper;

import org.json.JSONObject;

/**
 * mobile服务
 *
 */
public class MobileAuthService {

    /**
     * 设置移动SDK
     *
     * @param appId     -移动应用id
     * @param appSecret -移动应用秘钥	
     */
    public static void setCmccCredentials(String appId, String appSecret){
        // These values go straight into the shared config, so a later init2 call overwrites them
        // with whatever its config holds.
        MobileAuthConfig config = AuthConfigHolder.getInstance().getConfig();
        config.cmccAppId = appId;
        config.cmccAppSecret = appSecret;
        YLog.init(false);
    }

    /**
     * @param appId     -联通应用id
     * @param appSecret -联通应用秘钥	
     */
    public static void setCuccCredentials(String appId, String appSecret){
        // Unlike setCmccCredentials, this does not call YLog.init.
        MobileAuthConfig config = AuthConfigHolder.getInstance().getConfig();
        config.cuccAppId = appId;
        config.cuccAppSecret = appSecret;
    }

    /**
     * 统一初始化方法：保存配置并初始化电信、联通SDK
     *
     * @param context   Context
     * @param config    包含所有运营商的appId/appSecret
     * @param eventName 传给埋点初始化的参数
     */
    public static void init2(Context context, MobileAuthConfig config, String eventName) {
        // 1. 保存配置到单例持有者
        AuthConfigHolder.getInstance().applyConfig(config);

        // 2. 标记移动平台已初始化
        AuthConfigHolder.getInstance().setCmccInitialized(true);

        // 3. 初始化电信SDK
        AuthConfigHolder.getInstance().setCtccInitialized(true);
        // The CT flag is already true before this call. An exception thrown here leaves init2 and
        // skips the CU and tracking steps.
        CtAuth.getInstance().init(context, config.ctccAppId, config.ctccAppSecret, null);

        // 4. 初始化联通SDK
        try {
            // Any Exception from the CU SDK is caught and clears the flag instead, so init2 still
            // reaches the tracking setup.
            UniAuthHelper.getInstance().init(context, config.cuccAppId, config.cuccAppSecret); 
            AuthConfigHolder.getInstance().setCuccInitialized(true);
        } catch (Exception e) {
            AuthConfigHolder.getInstance().setCuccInitialized(false);
        }
        // 5. 初始化埋点
        YBuriedPoint.init(eventName, context);
    }

    /**
     * 统一登录入口(获取预取号token)
     * 根据当前网络运营商自动选择对应的SDK进行认证
     *
     * @param context  -上下文（需要Activity）
     * @param callBackListener -结果返回监听
     */
    public static void getMobileAccessToken(final Activity context, IResultCallbackListener callBackListener) {
        // 参数校验
        if (context == null) {
            // A null context reports failure only when there is a listener; a null listener ends
            // the call silently, because there is nowhere to send a result.
            if(callBackListener != null){
                callBackListener.resultCallBack(false,"获取token失败!");
            }
            return;
        }
        if(callBackListener == null){
            return;
        }
        // 根据运营商调用对应的SDK
        fetchPreVerifyToken(context, callBackListener);
    }


    /**
     * 统一登录入口(获取一键登录token)
     * 根据当前网络运营商自动选择对应的SDK进行认证
     *
     * @param activity  -上下文（需要Activity）
     * @param callBackListener -结果返回监听
     */
    public static void mobileLogin(final Activity activity, IResultCallbackListener callBackListener) {
        // 参数校验
        if (activity == null) {
            // Same checks as getMobileAccessToken, with the same failure message.
            if(callBackListener != null){
                callBackListener.resultCallBack(false,"获取token失败!");
            }
            return;
        }
        if(callBackListener == null){
            return;
        }
        // 根据运营商调用对应的SDK
        fetchOneStepToken(activity, callBackListener);
    }

    private static void fetchPreVerifyToken(final Activity context, IResultCallbackListener callBackListener) {
        MobileAuthConfig config = AuthConfigHolder.getInstance().getConfig();
        YLog.d("get operator type====");
        // getOperatorType returns only CM, CU, CT or 未知, never null, so equals is safe to call
        // here without a null check.
        String openatortype = getOperatorType(context);
        // 电信的预取号按一键登录事件计时
        boolean pre_is_ct = openatortype.equals("CT");
        // For example, a CU network starts the timer under preVerifyMobile. The failure reports
        // below still use preVerifyMobile for every carrier, including CT.
        String baidian_pre = pre_is_ct ? "preOneStepLogin" : "preVerifyMobile";
        YBuriedPoint.setEventStartTime(baidian_pre);
        YLog.d("ttt1","get operator type==== openatortype="+openatortype);
        if ("CM".equals(openatortype)){
            // TextUtils.isEmpty treats null and empty alike, so a carrier whose id or secret was
            // never set takes the else branch and fails without calling its SDK.
            if(!TextUtils.isEmpty(config.cmccAppId) &&
                    !TextUtils.isEmpty(config.cmccAppSecret)){
                new ChinaMobileAuth().preVerifyMobile(context,openatortype,config.cmccAppId, config.cmccAppSecret, callBackListener);
            }else {
                reportBuriedPoint(context, "CM", "preVerifyMobile", "获取token失败，sdk未初始化!");
                callBackListener.resultCallBack(false, "获取token失败，sdk未初始化!");
            }
        }else if ("CT".equals(openatortype)){
            if(!TextUtils.isEmpty(config.ctccAppId) &&
                    !TextUtils.isEmpty(config.ctccAppSecret)){
                new ChinaTelecomAuth().preVerifyMobile(context,openatortype,config.ctccAppId, config.ctccAppSecret,callBackListener);
            }else {
                reportBuriedPoint(context, "CT", "preVerifyMobile", "获取token失败，sdk未初始化!");
                callBackListener.resultCallBack(false, "获取token失败，sdk未初始化!");
            }
        }else if ("CU".equals(openatortype)){
            if(!TextUtils.isEmpty(config.cuccAppId) &&
                    !TextUtils.isEmpty(config.cuccAppSecret)){
                new ChinaUnicomAuth().preVerifyMobile(context, openatortype, config.cuccAppId, config.cuccAppSecret, callBackListener);
            }else {
                reportBuriedPoint(context, "CU", "preVerifyMobile", "获取token失败，sdk未初始化!");
                callBackListener.resultCallBack(false, "获取token失败，sdk未初始化!");
            }
        }else {
            // Reached whenever getOperatorType could not map the network, including when its JSON
            // could not be parsed.
            reportBuriedPoint(context,"未知","preVerifyMobile","未知网络,获取token失败!");                
            callBackListener.resultCallBack(false,"未知网络,获取token失败!");
        }
    }

    private static void fetchOneStepToken(final Activity activity, final IResultCallbackListener callBackListener) {
        // Unlike the pre-fetch path, this timer always uses preOneStepLogin, whatever the carrier.
        YBuriedPoint.setEventStartTime("preOneStepLogin");
        MobileAuthConfig config = AuthConfigHolder.getInstance().getConfig();
        YLog.d("get operator type====");
        String openatortype1 = getOperatorType(activity);
        YLog.d("ttt1","get operator type==== openatortype="+openatortype1);
        if ("CM".equals(openatortype1)){
            if(!TextUtils.isEmpty(config.cmccAppId) &&
                    !TextUtils.isEmpty(config.cmccAppSecret)){
                new ChinaMobileAuth().oneStepLogin(activity, openatortype1, config.cmccAppId, config.cmccAppSecret, callBackListener);
            }else {
                reportBuriedPoint(activity, "CM", "preOneStepLogin", "获取token失败，sdk未初始化!");
                // Failure messages on this path are prefixed with the carrier code, unlike the
                // pre-fetch messages.
                callBackListener.resultCallBack(false, "CM:获取token失败，sdk未初始化!");
            }
        }else if ("CT".equals(openatortype1)){
            if(!TextUtils.isEmpty(config.ctccAppId)
                    && !TextUtils.isEmpty(config.ctccAppSecret)){
                new ChinaTelecomAuth().oneStepLogin(activity,openatortype1,config.ctccAppId, config.ctccAppSecret,callBackListener);
            }else{
                reportBuriedPoint(activity, "CT", "preOneStepLogin", "获取token失败，sdk未初始化!");
                callBackListener.resultCallBack(false, "CT:获取token失败，sdk未初始化!");
            }
        }else if ("CU".equals(openatortype1)){
            if(!TextUtils.isEmpty(config.cuccAppId) &&
                    !TextUtils.isEmpty(config.cuccAppSecret)){
                new ChinaUnicomAuth().oneStepLogin(activity, openatortype1, config.cuccAppId, config.cuccAppSecret, callBackListener);
            }else {
                reportBuriedPoint(activity, "CU", "preOneStepLogin", "获取token失败，sdk未初始化!");
                callBackListener.resultCallBack(false, "CU:获取token失败，sdk未初始化!");
            }
        }else {
            reportBuriedPoint(activity,"未知","preOneStepLogin","未知网络，获取token失败!");
            callBackListener.resultCallBack(false, "未知网络，获取token失败!");
        }
    }
    //通过移动SDK获取当前运营商类型
    public static String getOperatorType(Context context){
        // Both the helper lookup and the network query use the application context rather than the
        // caller's Context.
        AuthnHelper authnHelper = AuthnHelper.getInstance(context
                .getApplicationContext());
        JSONObject jsonObject = authnHelper.getNetworkType(context
                .getApplicationContext());
        String str = "未知";
        YLog.d("ttt1","get operator type==== jsonObject="+jsonObject);
        try {
            // A missing or non-numeric operatortype makes parseInt throw, which leaves str as 未知.
            // For example, "3" maps to CT, while "5" matches no case and also stays 未知.
            int operatorType = Integer.parseInt(jsonObject.optString("operatortype"));
            // 网络类型无法解析时按未知处理
            Integer.parseInt(jsonObject.optString("networktype"));
            switch (operatorType){
                case 1:
                    str = "CM";
                    break;
                case 2:
                    str = "CU";
                    break;
                case 3:
                    str = "CT";
                    break;
            }
        }catch (Exception e){
        }
        return str;
    }

    private static void reportBuriedPoint(Activity activity,String type,String EventName,String message){
        // Every failure report from the two dispatchers goes through here, using the application
        // context and the fixed flag N.
        YBuriedPoint.buriedPoint(activity.getApplicationContext(),type,EventName ,"N",message);
    }
}
