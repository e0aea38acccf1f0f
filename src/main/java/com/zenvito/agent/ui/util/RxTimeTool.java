/*
 * Date helpers built on Calendar and SimpleDateFormat. Each formatting call creates its own
 * formatter in Locale.CHINA instead of sharing one; only daysOf changes the time zone, to UTC.
 */
package com.zenvito.agent.ui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 说明:时间工具
 */
public class RxTimeTool {

    /**
     * 当前年份
     */
    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 按 pattern 格式化当前时间，如 "yyyyMMdd"
     */
    public static String getCurrentDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 按 pattern 格式化昨天的日期
     */
    public static String getYestoryDate(String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls the month and year as needed, so on March 1 it gives the last day of
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 按 pattern 格式化毫秒时间戳
     */
    public static String getDate01(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * 两个 yyyyMMdd 日期相差的天数（end - begin），同一天为 0
     */
    public static int daysOf(String begin, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // 用 UTC 计算，避免夏令时使一天不足 24 小时
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long diff = format.parse(end).getTime() - format.parse(begin).getTime();
            // Both dates parse to UTC midnight, so the difference is a whole number of days;
            // 20240228 to 20240301 gives 2. A begin date after the end date gives a negative
            // count.
            return (int) (diff / (24L * 60 * 60 * 1000));
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式应为 yyyyMMdd: " + begin + ", " + end, e);
        }
    }
}
