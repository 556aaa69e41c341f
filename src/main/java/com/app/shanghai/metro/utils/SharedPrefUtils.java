package com.app.shanghai.metro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 键值存储（SharedPreferences "metro_prop"），取不到的值为 ""
 */
public class SharedPrefUtils {
    private static final String NAME = "metro_prop";
    private static final SharedPrefUtils sInstance = new SharedPrefUtils();

    public static SharedPrefUtils getSpInstance() {
        return sInstance;
    }

    private SharedPreferences sp(Context ctx) {
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getProp(Context ctx, String key) {
        return sp(ctx).getString(key, "");
    }

    public HashMap<String, String> getProp(Context ctx) {
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : sp(ctx).getAll().entrySet()) {
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }

    public void putProp(Context ctx, String key, String value) {
        sp(ctx).edit().putString(key, value).apply();
    }

    public void putProp(Context ctx, HashMap<String, String> map) {
        SharedPreferences.Editor editor = sp(ctx).edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
