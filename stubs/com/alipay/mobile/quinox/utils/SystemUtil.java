/* Stand-in for the host framework's system helper. */
package com.alipay.mobile.quinox.utils;

import android.app.ActivityManager;
import android.content.Context;

public class SystemUtil {
    public static boolean isAppOnBackground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
