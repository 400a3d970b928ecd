/*
 * Turns epoch-millisecond times into display strings and a day of month, all in the device's
 * default time zone and locale. Each call builds a fresh formatter, because SimpleDateFormat holds
 * mutable state and cannot be shared between threads.
 */
package com.scrb.baselib.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats millisecond times and dates for display.
 */
public class DateFormatUtils {

    /** e.g. "2024-05-01 13:45". */
    public static String getFormatTime(long ms) {
        return format("yyyy-MM-dd HH:mm", new Date(ms));
    }

    /** Calendar title, e.g. "2024年05月". */
    public static String date2String(Date date) {
        return format("yyyy年MM月", date);
    }

    /** Day of month of the time. */
    public static int long2Day(long ms) {
        // Calendar.getInstance uses the default time zone, so the same instant can fall on a
        // different day on a device in another zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** "yyyy-MM-dd HH:mm", with ":ss" added when withSeconds is true. */
    public static String long2Str(long ms, boolean withSeconds) {
        return format(withSeconds ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm", new Date(ms));
    }

    private static String format(String pattern, Date date) {
        // In the patterns, MM is month, mm is minute and HH is the 24-hour clock.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
