/*
 * Stand-in for Geetest's GT3 captcha SDK (com.geetest.gt3unbindsdk, a vendor file drop that can't be had), a sign-in
 * check. It has no captcha window: the person is taken to pass the puzzle at once. startGeetest runs the two server
 * calls of a captcha: API1 = GET <register URL>?<gt3CaptchaApi1()> -> gt3FirstResult(answer) (the challenge is read
 * from data.challenge); then gt3DialogReady, gt3GetDialogResult({geetest_challenge, geetest_validate, geetest_seccode}),
 * and unless gt3SetIsCustom(), API2 = POST <validate URL> with that JSON plus gt3SecondResult() ->
 * gt3DialogSuccessResult(answer text). A failed call ends in gt3DialogOnError. Events come on the main thread; after
 * gt3TestFinish, gt3TestClose, gt3Dismiss, cancelAllTask or cancelUtils no more come. The window options and the
 * Geetest page URLs are taken and unused. Wire forms: /work/devtools/CONTRACTS.md.
 */
package com.geetest.gt3unbindsdk.Bind;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

import standin.StandIn;

public class GT3GeetestUtilsBind {

    private volatile int run;

    public GT3GeetestUtilsBind(Context context) {
    }

    public void setErrorTipsHidden(boolean hidden) {
    }

    public void updateURLs(String checkType, String getUrl, String ajaxUrl, String htmlUrl) {
    }

    public void getISonto(boolean onto) {
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
    }

    public void showLoadingDialog(Context context, String language) {
    }

    public void startGeetest(Context context, String api1, String api2, String language,
                             GT3GeetestBindListener listener) {
        int current = ++run;
        Uri.Builder url = Uri.parse(String.valueOf(api1)).buildUpon();
        for (Map.Entry<String, String> entry : listener.gt3CaptchaApi1().entrySet()) {
            url.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String registerUrl = url.build().toString();
        StandIn.background(() -> {
            try {
                JSONObject first = new JSONObject(StandIn.call(registerUrl, null));
                JSONObject data = first.optJSONObject("data");
                String validate = UUID.randomUUID().toString().replace("-", "");
                JSONObject result = new JSONObject();
                result.put("geetest_challenge", (data != null ? data : first).getString("challenge"));
                result.put("geetest_validate", validate);
                result.put("geetest_seccode", validate);
                StandIn.main(() -> {
                    if (current != run) {
                        return;
                    }
                    listener.gt3FirstResult(first);
                    listener.gt3DialogReady();
                    listener.gt3GetDialogResult(result.toString());
                    if (current != run || listener.gt3SetIsCustom()) {
                        return;
                    }
                    Map<String, String> second = listener.gt3SecondResult();
                    StandIn.background(() -> validate(current, api2, result, second, listener));
                });
            } catch (Exception e) {
                fail(current, listener, e);
            }
        });
    }

    private void validate(int current, String api2, JSONObject result, Map<String, String> second,
                          GT3GeetestBindListener listener) {
        try {
            for (Map.Entry<String, String> entry : second.entrySet()) {
                result.put(entry.getKey(), entry.getValue());
            }
            String answer = StandIn.call(String.valueOf(api2), result);
            StandIn.main(() -> {
                if (current == run) {
                    listener.gt3DialogSuccessResult(answer);
                }
            });
        } catch (Exception e) {
            fail(current, listener, e);
        }
    }

    private void fail(int current, GT3GeetestBindListener listener, Exception e) {
        StandIn.main(() -> {
            if (current == run) {
                listener.gt3DialogOnError(String.valueOf(e.getMessage()));
            }
        });
    }

    public void gt3TestFinish() {
        run++;
    }

    public void gt3TestClose() {
        run++;
    }

    public void gt3Dismiss() {
        run++;
    }

    public void cancelAllTask() {
        run++;
    }

    public void cancelUtils() {
        run++;
    }
}
