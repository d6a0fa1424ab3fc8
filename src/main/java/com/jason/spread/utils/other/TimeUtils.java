/*
 * Turns durations and Unix-second timestamps into display strings. Durations can be given in
 * milliseconds or seconds; timestamps are formatted with the device's default time zone.
 */
package com.jason.spread.utils.other;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;

public class TimeUtils {

    /**
     * Hours are dropped by the modulo: 3,725,000 ms is 3725 s, minutes (62 % 60) = 2, seconds 5,
     * giving "02:05".
     */
    public static String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;

        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        return new Formatter().format("%02d:%02d", minutes, seconds).toString();
    }

    public static String toDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The string must be whole seconds within int range, or parseInt throws
        // NumberFormatException; multiplying by 1000L does the millisecond conversion in long,
        // which avoids int overflow.
        int i_time = Integer.parseInt(time);
        return sdf.format(new Date(i_time * 1000L));
    }

    public static String toDateTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int i_time = Integer.parseInt(time);
        return sdf.format(new Date(i_time * 1000L));
    }

    /**
     * 将整数秒转换成字符串，为00:00:00格式
     */
    public static String getTimeFromSecond(int totalSeconds) {
        String hour_string = "";
        String min_string = "";
        String sec_string = "";

        if (totalSeconds < 10) {
            return "00:0" + totalSeconds;
        } else if (totalSeconds < 60) {
            return "00:" + totalSeconds;
        } else if (totalSeconds < 3600) {// 小于1个小时
            int minute = totalSeconds / 60;
            int second = totalSeconds - minute * 60;

            if (minute < 10) {
                min_string = "0" + minute;
            } else {
                min_string = minute + "";
            }

            if (second < 10) {
                sec_string = "0" + second;
            } else {
                sec_string = second + "";
            }

            return min_string + ":" + sec_string;

        } else {// 大于一个小时
            int hour = totalSeconds / 3600;
            int minute = (totalSeconds - hour * 3600) / 60;
            int second = totalSeconds - hour * 3600 - minute * 60;

            if (hour < 10) {
                hour_string = "0" + hour;
            } else {
                hour_string = hour + "";
            }

            if (minute < 10) {
                min_string = "0" + minute;
            } else {
                min_string = minute + "";
            }

            if (second < 10) {
                sec_string = "0" + second;
            } else {
                sec_string = second + "";
            }

            return hour_string + ":" + min_string + ":" + sec_string;
        }
    }

    /**
     * Current epoch time in milliseconds as a decimal string.
     */
    public static String getTimeStamp() {
        return System.currentTimeMillis() + "";
    }
}
