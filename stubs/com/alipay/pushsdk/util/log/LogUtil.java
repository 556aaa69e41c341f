/* Stand-in for the push SDK's log: writes to android.util.Log. */
package com.alipay.pushsdk.util.log;

import android.util.Log;

public class LogUtil {
    public static String makeLogTag(Class<?> cls) {
        return "Push_" + cls.getSimpleName();
    }

    public static void LogOut(int level, String tag, String msg) {
        Log.println(level, tag, msg);
    }
}
