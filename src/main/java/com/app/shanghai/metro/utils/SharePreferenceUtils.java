package com.app.shanghai.metro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用启动时用 getInstance(ctx) 初始化，之后静态读写
 */
public class SharePreferenceUtils {
    private static final SharePreferenceUtils sInstance = new SharePreferenceUtils();
    private static SharedPreferences sSp;

    public static SharePreferenceUtils getInstance(Context ctx) {
        sSp = ctx.getApplicationContext().getSharedPreferences("metro_config", Context.MODE_PRIVATE);
        return sInstance;
    }

    public static int getInt(String key) {
        return sSp.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sSp.edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        return sSp.getString(key, "");
    }

    public static void putString(String key, String value) {
        sSp.edit().putString(key, value).apply();
    }
}
