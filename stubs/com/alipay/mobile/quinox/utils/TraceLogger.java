/* Stand-in for the host framework's trace log: writes to android.util.Log. */
package com.alipay.mobile.quinox.utils;

import android.util.Log;

public class TraceLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, Throwable t) {
        Log.w(tag, t);
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, "", t);
    }
}
