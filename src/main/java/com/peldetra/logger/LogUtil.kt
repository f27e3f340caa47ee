/*
 * Writes to Android's Log at five levels, drops messages below a minimum level and splits long
 * messages into consecutive chunks logged under the same tag. init sets that minimum level and the
 * fallback tag used when callers pass none; without it the defaults are VERBOSE and "TAG".
 */
package com.peldetra.logger

import android.util.Log

/**
 * 日志输出工具类
 *
 */
object LogUtil {

    /**
     * Chunk size in characters; messages longer than this are split by batchLog.
     */
    private var LOG_MAX_LENGTH = 3000

    /**
     * 日志级别
     */
    private var mLogLevel = Log.VERBOSE

    /**
     * 默认TAG; <br></br>
     * eg. Log.d(Tag, msg); <br></br>
     */
    private var mDefaultTag = "TAG"

    /**
     * @param logLevel 日志级别
     * @param defTag   默认tag
     */
    fun init(logLevel: Int = Log.VERBOSE, defTag: String = "TAG") {
        mLogLevel = logLevel
        mDefaultTag = defTag
    }

    fun v(msg: String, tag: String? = null) {
        batchLog(tag, msg, Log.VERBOSE)
    }

    fun d(msg: String, tag: String? = null) {
        batchLog(tag, msg, Log.DEBUG)
    }

    fun i(msg: String, tag: String? = null) {
        batchLog(tag, msg, Log.INFO)
    }

    fun w(msg: String, tag: String? = null) {
        batchLog(tag, msg, Log.WARN)
    }

    fun e(msg: String, tag: String? = null) {
        batchLog(tag, msg, Log.ERROR)
    }

    /**
     * @param tag msg过长,使用tag日志会分段显示
     */
    private fun batchLog(tag: String?, msg: String, logLevel: Int) {
        // Log level constants rise from VERBOSE to ERROR, so a message is kept only if its level
        // is at least mLogLevel.
        if (logLevel < mLogLevel) {
            return
        }
        //长度超过阈值
        if (msg.length > LOG_MAX_LENGTH) {
            // Ceiling division: a 7000-character message gives 7000 / 3000 = 2 with a remainder,
            // so 3 chunks covering 0–3000, 3000–6000 and 6000–7000.
            val count = if (msg.length % LOG_MAX_LENGTH != 0) msg.length / LOG_MAX_LENGTH + 1 else msg.length / LOG_MAX_LENGTH
            for (index in 0 until count) {
                // The last chunk ends at msg.length so the shorter remainder is included.
                val realMsg = msg.substring(index * LOG_MAX_LENGTH, if (index == count - 1) msg.length else (index + 1) * LOG_MAX_LENGTH)
                log(tag ?: mDefaultTag, realMsg, logLevel)
            }
        } else {
            log(tag ?: mDefaultTag, msg, logLevel)
        }
    }

    /**
     * 打印日志
     */
    private fun log(tag: String, msg: String, logLevel: Int) {
        when (logLevel) {
            Log.VERBOSE -> {
                Log.v(tag, msg)
            }
            Log.DEBUG -> {
                Log.d(tag, msg)
            }
            Log.INFO -> {
                Log.i(tag, msg);
            }
            Log.WARN -> {
                Log.w(tag, msg);
            }
            Log.ERROR -> {
                Log.e(tag, msg);
            }
            else -> {
                // Any other level value is written as verbose.
                Log.v(tag, msg)
            }
        }
    }

}
