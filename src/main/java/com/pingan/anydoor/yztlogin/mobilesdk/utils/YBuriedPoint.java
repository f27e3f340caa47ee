/*
 * Logs timed result events. setEventStartTime records a start per action, and buriedPoint removes
 * that start and logs the elapsed time together with the type, result, message and the name given
 * to init.
 */
package com.pingan.anydoor.yztlogin.mobilesdk.utils;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 埋点：记录各运营商取号事件的结果与耗时
 */
public class YBuriedPoint {
    /**
     * Keyed by action alone, so two types timing the same action overwrite each other's start.
     */
    private static final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    private static String eventName;

    public static void init(String name, Context context) {
        eventName = name;
    }

    public static void setEventStartTime(String action) {
        startTimes.put(action, System.currentTimeMillis());
    }

    /**
     * @param type    -运营商 CM/CU/CT
     * @param action  -事件 preVerifyMobile/preOneStepLogin
     * @param result  -Y/N
     * @param message -成功或错误信息
     */
    public static void buriedPoint(Context context, String type, String action, String result, String message) {
        Long start = startTimes.remove(action);
        // The cost is -1 when no start was recorded or the start was already used. A start at 1000
        // and an end at 1350 log cost=350ms.
        long cost = start == null ? -1 : System.currentTimeMillis() - start;
        YLog.i("buriedPoint event=" + eventName + " type=" + type + " action=" + action
                + " result=" + result + " message=" + message + " cost=" + cost + "ms");
    }
}
