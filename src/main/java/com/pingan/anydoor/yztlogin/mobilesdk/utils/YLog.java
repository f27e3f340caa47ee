/*
 * Thin wrapper over android.util.Log with a default tag. Info lines always print, and debug lines
 * print only after init(true).
 */
package com.pingan.anydoor.yztlogin.mobilesdk.utils;

import android.util.Log;

/**
 * 日志工具，debug日志只在init(true)后输出
 */
public class YLog {
    private static final String TAG = "YztLogin";
    private static boolean debug = false;

    public static void init(boolean isDebug) {
        debug = isDebug;
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
