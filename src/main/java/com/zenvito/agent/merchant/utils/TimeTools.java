package com.zenvito.agent.merchant.utils;

import com.zenvito.agent.merchant.model.DateTimeEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择器的数据：按天或按月生成的日期列表，从早到晚排列。
 */
public class TimeTools {

    /**
     * Every day from the day of start up to the day of end, both included, as "yyyy-MM-dd".
     */
    public static List<DateTimeEntity> betweenDays(long start, long end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<DateTimeEntity> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(start);
        String last = format.format(end);
        while (true) {
            String text = format.format(day.getTime());
            days.add(new DateTimeEntity(text));
            if (text.equals(last) || day.getTimeInMillis() > end) {
                break;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * The last twelve months up to this month, as year, separator and month: "2019-05" for "-",
     * "201905" for "".
     */
    public static List<DateTimeEntity> initTimeList(String separator) {
        SimpleDateFormat format = new SimpleDateFormat(separator.isEmpty() ? "yyyyMM" : "yyyy'" + separator + "'MM", Locale.CHINA);
        List<DateTimeEntity> months = new ArrayList<>();
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -11);
        for (int i = 0; i < 12; i++) {
            months.add(new DateTimeEntity(format.format(month.getTime())));
            month.add(Calendar.MONTH, 1);
        }
        return months;
    }
}
