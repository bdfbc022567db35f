/*
 * Converts between millisecond timestamps and text, always in the Asia/Shanghai zone with a China
 * locale, so output does not depend on device settings. Each formatter call and each parse builds
 * its own SimpleDateFormat. On top of these sit relative-time text, a unit-by-unit breakdown of a
 * span, day arithmetic and weekday names.
 */
package com.ralmerex.owner.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具类，时间戳均为毫秒，按北京时间（Asia/Shanghai）格式化和解析
 */
public class TimeUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, where Sunday is 1, so the array must start with
     * Sunday.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    private TimeUtils() {
    }

    /**
     * A new formatter per call means no SimpleDateFormat state is shared between threads.
     */
    private static String format(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setTimeZone(ZONE);
        return sdf.format(new Date(time));
    }

    /**
     * 时间戳转 yyyy-MM-dd HH:mm:ss
     */
    public static String formatTimeDifference(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳转 yyyy-MM-dd HH:mm
     */
    public static String formatTimeDifference2(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 时间戳转 yyyy-MM-dd
     */
    public static String formatTimeDifference3(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 时间戳转 yyyy.MM.dd，用于有效期
     */
    public static String formatTimeDifference4(long time) {
        return format(time, "yyyy.MM.dd");
    }

    /**
     * 时间戳转 yyyy年MM月，用于按月分组
     */
    public static String formatTimeDifference5(long time) {
        return format(time, "yyyy年MM月");
    }

    /**
     * 交易记录的星期，如 "周一"
     */
    public static String TransactionRecordformatTimeZ(long time) {
        return getWeeky(time);
    }

    /**
     * 交易记录的日期，如 "05-21"
     */
    public static String TransactionRecordformatTimeD(long time) {
        return format(time, "MM-dd");
    }

    /**
     * 时间戳（毫秒文本）按 format 格式化；为空或 "null" 时返回空串
     */
    public static String timeStamp2Date(String millis, String format) {
        // Blank text and the literal "null" give an empty string; any other non-numeric text
        // throws NumberFormatException from parseLong.
        if (millis == null || millis.trim().length() == 0 || "null".equals(millis)) {
            return "";
        }
        return format(Long.parseLong(millis.trim()), format);
    }

    /**
     * 按 pattern 解析时间文本为毫秒时间戳，解析失败返回 0
     */
    public static long getTimeStamp(String time, String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            sdf.setTimeZone(ZONE);
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * yyyy-MM-dd HH:mm:ss 文本距现在多久：刚刚、x分钟前、x小时前、x天前，一个月以上显示日期
     */
    public static String getTimeRange(String time) {
        long then = getTimeStamp(time, "yyyy-MM-dd HH:mm:ss");
        // Example: a time 7,500 seconds ago gives 7500 / 3600 = 2, so "2小时前"; a future time gives
        // a negative count and falls into "刚刚".
        long seconds = (System.currentTimeMillis() - then) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 60 * 60) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 24 * 60 * 60) {
            return seconds / (60 * 60) + "小时前";
        } else if (seconds < 30 * 24 * 60 * 60) {
            return seconds / (24 * 60 * 60) + "天前";
        }
        return format(then, "yyyy-MM-dd");
    }

    /**
     * 两个时间戳之差，按精度给出，如 precision 3 时为 "1天2小时3分钟"
     *
     * @param precision 1 天，2 小时，3 分钟，4 秒，5 毫秒
     */
    public static String getFitTimeSpan(long millis0, long millis1, int precision) {
        long span = Math.abs(millis0 - millis1);
        // Clamps precision into 1..5, so 0 acts as days only and 9 as down to milliseconds.
        precision = Math.max(1, Math.min(precision, 5));
        String[] units = {"天", "小时", "分钟", "秒", "毫秒"};
        long[] unitLen = {24 * 60 * 60 * 1000L, 60 * 60 * 1000L, 60 * 1000L, 1000L, 1L};
        if (span == 0) {
            return 0 + units[precision - 1];
        }
        StringBuilder sb = new StringBuilder();
        // Each unit takes what it can from the remaining span, and units with a zero count are
        // skipped. Example at precision 3: 90,061,000 ms is 1 day (86,400,000 ms), leaving
        // 3,661,000 ms, which is 1 hour, leaving 61,000 ms, which is 1 minute, so the result is
        // "1天1小时1分钟" and the leftover second is dropped.
        for (int i = 0; i < precision; i++) {
            if (span >= unitLen[i]) {
                long unitCount = span / unitLen[i];
                span -= unitCount * unitLen[i];
                sb.append(unitCount).append(units[i]);
            }
        }
        // Reached when the span is nonzero but smaller than the finest unit kept; for example, 500
        // ms at precision 4 gives "0秒".
        if (sb.length() == 0) {
            return 0 + units[precision - 1];
        }
        return sb.toString();
    }

    /**
     * time 之后 days 天的同一时刻
     */
    public static long getLaterDate(long time, int days) {
        // Adding to DAY_OF_MONTH in the Shanghai calendar rolls over month and year ends, and a
        // negative count moves back.
        Calendar calendar = Calendar.getInstance(ZONE);
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /**
     * 星期，两个字，如 "周一"
     */
    public static String getWeeky(long time) {
        Calendar calendar = Calendar.getInstance(ZONE);
        calendar.setTimeInMillis(time);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
