/*
 * Formats epoch-millisecond timestamps into fixed text patterns in the device's default time zone,
 * and turns millisecond durations into countdown text. Every date method goes through one helper
 * that builds a new formatter on each call.
 */
package com.calvonor.common.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeDateUtils {

    private static String format(String pattern, long time) {
        // Locale.CHINA fixes the formatting conventions whatever the device language; no time zone
        // is set, so the default one applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 文件名用的时间串，如 20170801100000
     */
    public static String longToDateStr(long time) {
        return format("yyyyMMddHHmmss", time);
    }

    /**
     * 精确到小时，如 2017-08-01 10:00（分钟记为 00）
     */
    public static String longToTimeHour(long time) {
        // The "00" is literal text in the pattern, so minutes are dropped, not rounded: 10:59
        // prints as 10:00.
        return format("yyyy-MM-dd HH:00", time);
    }

    /**
     * 精确到分钟，如 2017-08-01 10:30
     */
    public static String longToTimeMin(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * 月日，如 08-01
     */
    public static String longToTimeMonthDay(long time) {
        return format("MM-dd", time);
    }

    /**
     * 倒计时显示：毫秒数转成 “x小时x分x秒”，不满一小时为 “x分x秒”
     */
    public static String formatLongToTimeStr(long millis) {
        // Integer division truncates at each step: 3,725,999 ms gives 3725 s, which is 1 hour, 2
        // minutes and 5 seconds.
        long seconds = millis / 1000;
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return hour + "小时" + minute + "分" + second + "秒";
        }
        // Numbers are not zero-padded, so 65,000 ms gives 1 minute and 5 seconds.
        return minute + "分" + second + "秒";
    }

    /**
     * 距 endTime（毫秒时间戳）还剩的毫秒数，已过期时为 0
     */
    public static long getTimerDiff(long endTime) {
        long diff = endTime - System.currentTimeMillis();
        return diff > 0 ? diff : 0;
    }
}
