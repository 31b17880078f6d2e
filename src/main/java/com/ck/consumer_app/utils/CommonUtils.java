/*
 * Static helpers that turn amounts and millisecond timestamps into display text: two-decimal
 * amounts, Chinese-style dates, a whole-day estimate between two times, and a "minutes, hours or
 * days ago" label measured against the current clock.
 */
package com.ck.consumer_app.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {

    /**
     * 把一个double 处理成两位小数的字符串类型
     * @param amount 要处理的值
     * @return 返回处理后的数据
     */
    public static String getAmountStr(double amount) {
        // The pattern keeps at least one integer digit and exactly two decimals, e.g. 3.456 gives
        // "3.46" and 0 gives "0.00".
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(amount);
    }

    public static String getMonthDay(long time_ux){
        Date date = new Date(time_ux);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        return simpleDateFormat.format(date);
    }

    public static String getYearMonthDay(long time_ux){
        Date date = new Date(time_ux);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        return simpleDateFormat.format(date);
    }
    public static String getDayHourLast(long from_time_ux,long to_time_ux){
        // One extra second is added before dividing, so a span of 86399000 ms becomes 86400 s and
        // counts as one whole day.
        long seconds = (to_time_ux - from_time_ux + 1000)/1000;//总共多少秒
        long day = seconds / 86400L;//天数
        long hour = seconds % 86400L / 3600L;//相差多少小时
        // A span shorter than a day still reads as one day rather than zero.
        return day==0?"预计1天":"预计"+day+"天";
    }
    public static String getTimesAgo(long timeUx){
        long seconds = (System.currentTimeMillis() - timeUx)/1000;//总共多少秒
        long minute = seconds / 60L;//相差多少分钟
        long day = seconds / 86400L;//多少天
        long hour = seconds % 86400L / 3600L;//相差多少小时
        // Example: a time 5400 s ago gives day 0 and hour 1, so "1小时前发布". Under an hour the
        // minutes are shown, and from 86400 s on only days are shown.
        if (day == 0) {
            return hour == 0?minute + "分钟前发布":hour + "小时前发布";
        }
        return day + "天前发布";
    }

}
