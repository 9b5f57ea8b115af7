/*
 * Formats epoch milliseconds as text and parses text back to milliseconds. Each call builds a new
 * SimpleDateFormat in the device's default time zone, so no formatter is shared between threads.
 */
package com.tormevex.android.gugu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间的显示与解析.
 */
public class GYSDateFormat {

    /** 毫秒时间 -> "yyyy-MM-dd HH:mm:ss" */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** 毫秒时间 -> "yyyy-MM-dd" */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** 按pattern解析成毫秒; 无法解析时返回0. */
    public static long getTime(String time, String pattern) {
        try {
            // parse reads from the start of the text and may ignore trailing characters. A failure
            // returns 0, which is the same value as the epoch itself.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
