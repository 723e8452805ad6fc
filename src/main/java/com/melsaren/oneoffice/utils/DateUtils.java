/*
 * Formats dates with a pattern the caller supplies, and compares or subtracts server timestamps
 * parsed with one fixed pattern. Both the comparison and the difference go through parse, so a
 * string that cannot be parsed counts as the epoch in either.
 */
package com.melsaren.oneoffice.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and comparison of server time strings ("yyyy-MM-dd HH:mm:ss").
 */
public class DateUtils {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * A new SimpleDateFormat is built on each call because that class is not thread-safe. A parse
     * failure returns the epoch, so isAfter with an unparseable first argument returns false.
     */
    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date(0);
        }
    }

    /**
     * True when time1 is later than time2.
     */
    public static boolean isAfter(String time1, String time2) {
        return parse(time1).after(parse(time2));
    }

    /**
     * Seconds from start to end, as a String.
     */
    public static String getDiffSeconds(String start, String end) {
        // The millisecond difference is divided by 1000 and truncated toward zero. For example,
        // 10:00:00 to 10:01:30 gives "90", and an end earlier than the start gives a negative
        // value.
        return String.valueOf((parse(end).getTime() - parse(start).getTime()) / 1000);
    }
}
