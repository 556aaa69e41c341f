package com.app.shanghai.metro.utils;

import android.content.Context;

/**
 * 按类型和名称取资源 id
 */
public class ResUtils {
    public static int getResId(Context ctx, String type, String name) {
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }
}
