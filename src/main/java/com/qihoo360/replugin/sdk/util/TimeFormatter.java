package com.qihoo360.replugin.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    /**
     * HH is the 24-hour clock, so 1:05 pm formats as 13:05:00.
     */
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 如 2018-06-01 12:30:00;SimpleDateFormat不是线程安全的,每次新建
     */
    public static String dateToString(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(date);
    }
}
