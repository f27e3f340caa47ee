package com.pingan.anydoor.yztlogin.mobilesdk;

import android.app.Activity;
import android.content.Context;

/**
 * mobile认证授权管理
 *
 */
public class MobileAuthManager {


    /**
     * 配置第三方接口关键信息,如appId、appSecret等
     *
     * @param appId     -应用id(移动)
     * @param appSecret -应用密钥(移动)
     */
    @Deprecated
    public static void initCmcc(String appId, String appSecret) {
        // Only writes the China Mobile id and secret into the shared config. It does not set any
        // initialized flag or start a carrier SDK.
        MobileAuthService.setCmccCredentials(appId, appSecret);
    }

    /**
     * @param appId     -应用id(联通)
     * @param appSecret -应用密钥(联通)
     */
    @Deprecated
    public static void initCucc(String appId, String appSecret) {
        MobileAuthService.setCuccCredentials(appId, appSecret);
    }

    /**
     * 统一初始化运营商SDK
     *
     * @param context   Context
     * @param config    包含所有运营商的appId/appSecret
     * @param eventName 传给埋点初始化的参数
     */
    public static void init(Context context, MobileAuthConfig config, String eventName) {
        // This overwrites all six id and secret fields, including with null values. Anything set
        // earlier through initCmcc or initCucc is replaced.
        MobileAuthService.init2(context, config, eventName);
    }

    /**
     * 获取预取号token
     *
     * @param context          -上下文
     * @param callBackListener -结果返回
     */
    public static void getMobileAccessToken(Activity context, IResultCallbackListener callBackListener) {
        // A null activity is reported as a failure through the listener. A null listener makes the
        // call do nothing.
        MobileAuthService.getMobileAccessToken(context, callBackListener);
    }

    /**
     * 获取一键登录token
     *
     * @param activity          -上下文
     * @param callBackListener -结果返回
     */
    public static void mobileLogin(Activity activity, IResultCallbackListener callBackListener) {
        MobileAuthService.mobileLogin(activity, callBackListener);
    }
}
