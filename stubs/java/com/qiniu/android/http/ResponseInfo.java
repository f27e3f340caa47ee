/*
 * Stand-in for Qiniu's Android upload SDK (com.qiniu.android), which reaches Qiniu's hosts by itself: the outcome of an
 * upload. statusCode is the HTTP status, or -1 network error, -2 cancelled, -3 unreadable file, -5 unreadable token;
 * error is null only on success.
 */
package com.qiniu.android.http;

public final class ResponseInfo {

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
