/*
 * Stand-in for Geetest's GT3 captcha SDK (com.geetest.gt3unbindsdk, a vendor file drop that can't be had): the events
 * of one captcha run, called on the main thread by GT3GeetestUtilsBind.
 */
package com.geetest.gt3unbindsdk.Bind;

import org.json.JSONObject;

import java.util.Map;

public abstract class GT3GeetestBindListener {

    public abstract Map<String, String> gt3CaptchaApi1();

    public abstract boolean gt3SetIsCustom();

    public abstract void gt3FirstResult(JSONObject result);

    public abstract Map<String, String> gt3SecondResult();

    public abstract void gt3CloseDialog(int num);

    public abstract void gt3DialogReady();

    public abstract void gt3GetDialogResult(String result);

    public abstract void gt3DialogSuccessResult(String result);

    public abstract void gt3DialogOnError(String error);

    public abstract void gt3GeetestStatisticsJson(JSONObject result);
}
