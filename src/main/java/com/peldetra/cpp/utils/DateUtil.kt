/*
 * Parses server timestamps in the device's default time zone and formats remaining time, elapsed
 * time and plain millisecond durations as text. Every method clamps negative spans to zero, and a
 * null or unparsable timestamp yields zero.
 */
package com.peldetra.cpp.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间工具，服务端时间格式为 yyyy-MM-dd HH:mm:ss
 */
object DateUtil {

    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    fun parseDate(time: String?): Date? {
        if (time.isNullOrEmpty()) return null
        return try {
            // A new SimpleDateFormat is made on each call, since its instances hold mutable state
            // and are not thread-safe.
            SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * 距 stamp 还剩的天和小时，如 "2天3小时"；已过为 0
     */
    fun remainingDDHH(stamp: String?, dd: String, hh: String): String {
        // A null stamp becomes epoch 0, so the difference is negative and clamps to zero. With 51
        // hours left, h=51 and the text is 2 days and 3 hours.
        return toDDHH((parseDate(stamp)?.time ?: 0L) - System.currentTimeMillis(), dd, hh)
    }

    /**
     * 自 stamp 开始已过的天和小时；未开始为 0
     */
    fun beginingDDHH(stamp: String?, dd: String, hh: String): String {
        return toDDHH(System.currentTimeMillis() - (parseDate(stamp)?.time ?: System.currentTimeMillis()), dd, hh)
    }

    /**
     * 距 stamp 还剩的 HH:mm:ss；已过为 00:00:00
     */
    fun remainingHHMMSS(stamp: String?): String {
        val s = ((parseDate(stamp)?.time ?: 0L) - System.currentTimeMillis()).coerceAtLeast(0L) / 1000
        // Hours are not wrapped at 24, so 90000 s prints as 25:00:00. Locale.US keeps the digits
        // ASCII.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }

    /**
     * 毫秒转 mm:ss，秒向上取整，如 1001 为 00:02
     */
    fun msToCeilMMSS(ms: Long): String {
        val s = (ms.coerceAtLeast(0L) + 999) / 1000
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }

    /**
     * 毫秒转时长，满一小时为 HH:mm:ss，否则 mm:ss
     */
    fun msToHHMMSSorMMSS(ms: Long): String {
        // This truncates, unlike msToCeilMMSS: 3599999 ms gives 59:59 and 3600000 ms gives
        // 01:00:00.
        val s = ms.coerceAtLeast(0L) / 1000
        return if (s >= 3600) {
            String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
        }
    }

    private fun toDDHH(ms: Long, dd: String, hh: String): String {
        val h = ms.coerceAtLeast(0L) / 3_600_000
        return "${h / 24}$dd${h % 24}$hh"
    }
}
