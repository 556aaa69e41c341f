/*
 * Builds a provider authority from the package name plus ".provider", so "a.b" gives
 * "a.b.provider".
 */
package com.app.shanghai.library.imagepicker.util;

import android.content.Context;

public class ProviderUtil {
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
