package com.pingan.anydoor.yztlogin.mobilesdk;

import android.app.Activity;

/**
 * 运营商认证
 */
public interface OperatorAuthProvider {

    /**
     * 获取一键登录token
     */
    void oneStepLogin(Activity context, String operatorType, String appId, String appKey, IResultCallbackListener listener);

    /**
     * 获取预取号token
     */
    void preVerifyMobile(Activity context, String operatorType, String appId, String appKey, IResultCallbackListener listener);
}
