/*
 * Stand-in for Qiniu's Android upload SDK (com.qiniu.android), whose UploadManager reaches Qiniu's hosts and fixed
 * public DNS addresses by itself. put sends the file on a worker thread to the host the upload token names (its put
 * policy's upHost: the stand-in server) as POST <upHost>/qiniu/upload?key=<key> with "Authorization: UpToken <token>"
 * and the file as the body (form agreed in /work/devtools/CONTRACTS.md), asking the cancellation signal before each
 * 64 KiB piece. Progress (share of the file sent) and completion (key, ResponseInfo, the answer's JSON) are reported
 * on the main thread.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.CancellationException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import standin.StandIn;

public final class UploadManager {

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        UploadOptions opts = options != null ? options : new UploadOptions(null, null, false, null, null);
        StandIn.background(() -> upload(new File(filePath), key, token, handler, opts));
    }

    private void upload(File file, String key, String token, UpCompletionHandler handler, UploadOptions opts) {
        HttpUrl url;
        try {
            String policy = new String(Base64.getUrlDecoder().decode(token.split(":")[2]), StandardCharsets.UTF_8);
            url = HttpUrl.get(new JSONObject(policy).getString("upHost") + "/qiniu/upload").newBuilder()
                    .addQueryParameter("key", key).build();
        } catch (Exception e) {
            complete(handler, key, new ResponseInfo(-5, "invalid token: " + e.getMessage()), null);
            return;
        }
        if (!file.isFile() || !file.canRead()) {
            complete(handler, key, new ResponseInfo(-3, "can't read file " + file), null);
            return;
        }
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get(opts.mimeType != null ? opts.mimeType : "application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long sent = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (opts.cancellationSignal != null && opts.cancellationSignal.isCancelled()) {
                            throw new CancellationException();
                        }
                        sink.write(buffer, 0, n);
                        sent += n;
                        if (opts.progressHandler != null) {
                            double percent = (double) sent / total;
                            StandIn.main(() -> opts.progressHandler.progress(key, percent));
                        }
                    }
                }
            }
        };
        Request request = new Request.Builder().url(url).header("Authorization", "UpToken " + token).post(body).build();
        try (Response response = StandIn.HTTP.newCall(request).execute()) {
            String text = response.body().string();
            JSONObject json;
            try {
                json = new JSONObject(text);
            } catch (Exception e) {
                json = null;
            }
            int code = response.code();
            String error = code == 200 ? null : json != null ? json.optString("error", text) : "HTTP " + code;
            complete(handler, key, new ResponseInfo(code, error), json);
        } catch (CancellationException e) {
            complete(handler, key, new ResponseInfo(-2, "cancelled by user"), null);
        } catch (IOException e) {
            complete(handler, key, new ResponseInfo(-1, e.toString()), null);
        }
    }

    private static void complete(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject response) {
        StandIn.main(() -> handler.complete(key, info, response));
    }
}
