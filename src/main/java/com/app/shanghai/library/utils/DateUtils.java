package com.app.shanghai.library.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间，按给定格式
     */
    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * 当前时分 "HH:mm"
     */
    public static String getCurrHour() {
        return getCurrentDate("HH:mm");
    }

    /**
     * 日期字符串换格式，如 ("2024-03-05 08:30:00", "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm") 得 "03-05 08:30"；
     * 无法解析时原样返回
     */
    public static String changeTimeFormat(String date, String fromFormat, String toFormat) {
        try {
            return new SimpleDateFormat(toFormat, Locale.CHINA)
                    .format(new SimpleDateFormat(fromFormat, Locale.CHINA).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * 发布时间 "yyyy-MM-dd HH:mm:ss" 只留日期 "yyyy-MM-dd"
     */
    public static String changeTimeFormat(String date) {
        return changeTimeFormat(date, FULL, "yyyy-MM-dd");
    }

    /**
     * 同 changeTimeFormat，格式在前
     */
    public static String stringDateToStringData(String fromFormat, String toFormat, String date) {
        return changeTimeFormat(date, fromFormat, toFormat);
    }

    /**
     * "2024-03-05 08:30:00" 得 "2024-03-05 星期二 08:30"
     */
    public static String date2yyyyMMddWeekHHmm(String date) {
        return changeTimeFormat(date, FULL, "yyyy-MM-dd EEEE HH:mm");
    }

    /**
     * 时刻 "H:mm[:ss]"（可带日期前缀）转成 "HH:mm"，空串得空串
     */
    public static String changeTimeHHmm(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        int seconds = secondsOfDay(time);
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 3600, seconds / 60 % 60);
    }

    /**
     * 比较两个时刻 "HH:mm" 或 "HH:mm:ss"（空串按 00:00）：end 晚于 start 得 1，相同得 0，早于得 -1
     */
    public static int getTimeCompare(String start, String end) {
        return Integer.compare(secondsOfDay(end), secondsOfDay(start));
    }

    /**
     * 当前时间减去 "yyyy-MM-dd HH:mm:ss" 的毫秒数：过去的时间为正，将来的为负；无法解析得 0
     */
    public static long getTimeDifference(String date) {
        try {
            return System.currentTimeMillis() - new SimpleDateFormat(FULL, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 秒数转时长，如 "3900" 得 "1小时5分钟"，"300" 得 "5分钟"；不足一分钟按一分钟，空串得空串
     */
    public static String date2HHMM(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        long minutes = (long) Math.ceil(Double.parseDouble(seconds) / 60);
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    private static int secondsOfDay(String time) {
        String[] parts = time.trim().substring(time.trim().lastIndexOf(' ') + 1).split(":");
        int seconds = 0;
        for (int i = 0; i < 3; i++) {
            seconds = seconds * 60 + (i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0);
        }
        return seconds;
    }
}
