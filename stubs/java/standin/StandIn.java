/*
 * Stand-in support (not an outside SDK): what the stand-ins in stubs/java for the carrier one-tap login SDKs, Geetest
 * GT3 and Qiniu upload share. The phone's SIM is set by JVM system properties:
 *   standin.operator        its carrier: CM, CU or CT; any other value means no SIM (default CM)
 *   standin.operator.phone  its phone number (default 13800138000)
 * A carrier's one-tap token is made as the stand-in server checks it (/work/devtools/CONTRACTS.md): base64url (no
 * padding) of the JSON {phone, op, appId, exp}, ".", and the lowercase hex HMAC-SHA256 of that text keyed with the
 * app's key.
 */
package standin;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class StandIn {

    public static final int TOKEN_SECONDS = 120;
    public static final OkHttpClient HTTP = new OkHttpClient();

    private StandIn() {
    }

    public static String operator() {
        return System.getProperty("standin.operator", "CM");
    }

    public static String operatorPhone() {
        return System.getProperty("standin.operator.phone", "13800138000");
    }

    public static void background(Runnable task) {
        new Thread(task, "standin").start();
    }

    public static void main(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The SIM's number as a carrier shows it to apps, e.g. 138****8000. */
    public static String maskedPhone() {
        String phone = operatorPhone();
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** A one-tap login token of the SIM's number for the app appId, valid TOKEN_SECONDS. */
    public static String operatorToken(String operatorType, String appId, String appKey) throws Exception {
        if (!operatorType.equals(operator())) {
            throw new IllegalStateException("no " + operatorType + " SIM in this phone");
        }
        JSONObject payload = new JSONObject();
        payload.put("phone", operatorPhone());
        payload.put("op", operatorType);
        payload.put("appId", appId);
        payload.put("exp", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        String text = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(appKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder token = new StringBuilder(text).append('.');
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    /** GETs url, or POSTs body (JSON) to it, and gives back the answer's text; an answer other than 2xx throws. */
    public static String call(String url, JSONObject body) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) {
            request.post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")));
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + text);
            }
            return text;
        }
    }
}
