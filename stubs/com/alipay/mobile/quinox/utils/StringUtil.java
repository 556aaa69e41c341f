/* Stand-in for the host framework's string helper. */
package com.alipay.mobile.quinox.utils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static String join(String[] parts, String separator) {
        return parts == null ? "" : TextUtils.join(separator, parts);
    }

    public static String collection2String(Collection<?> collection) {
        return String.valueOf(collection);
    }

    public static String map2String(Map<?, ?> map) {
        return String.valueOf(map);
    }
}
