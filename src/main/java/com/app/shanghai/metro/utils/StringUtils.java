package com.app.shanghai.metro.utils;

import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串校验与格式化
 */
public class StringUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 密码：6-16 位，字母和数字都要有 */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}$");
    private static final Pattern DIGIT = Pattern.compile("\\d+");

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean checkPwd(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    /**
     * 去掉密码里不允许的字符（只留字母和数字）
     */
    public static String filterInputPwd(String input) {
        return input == null ? "" : input.replaceAll("[^A-Za-z\\d]", "");
    }

    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    public static String filterEmoji(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (!isEmoji(codePoint)) {
                sb.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }

    private static boolean isEmoji(int c) {
        return c >= 0x10000 || (c >= 0x2300 && c <= 0x23FF) || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF) || (c >= 0xFE00 && c <= 0xFE0F) || c == 0x200D || c == 0x20E3;
    }

    /**
     * 取出字符串里的每段数字，如 "3号口4" 得到 [3, 4]
     */
    public static ArrayList<String> getDigit(String text) {
        ArrayList<String> digits = new ArrayList<>();
        if (text != null) {
            Matcher matcher = DIGIT.matcher(text);
            while (matcher.find()) {
                digits.add(matcher.group());
            }
        }
        return digits;
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 线路摘要 "1号线,2号线" 显示为 "1号线→2号线"
     */
    public static String stationName(String info) {
        return info == null ? "" : info.replace(",", "→");
    }

    /**
     * 去掉空格、制表符和换行
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    /**
     * 距离（米）：不到 1000 显示为米，否则为保留一位小数的公里
     */
    public static String meterToKilometer(String meter) {
        try {
            double m = Double.parseDouble(meter);
            return m < 1000 ? (int) m + "米" : String.format("%.1f公里", m / 1000);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }
}
