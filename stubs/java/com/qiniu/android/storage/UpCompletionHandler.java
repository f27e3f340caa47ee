/*
 * Stand-in for Qiniu's Android upload SDK (com.qiniu.android): told the upload's key, outcome and answer JSON.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    void complete(String key, ResponseInfo info, JSONObject response);
}
