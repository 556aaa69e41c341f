/* Stand-in for the dynamic release SDK's behaviour log: writes to android.util.Log. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.util.Log;

import java.util.Map;

public class DynamicReleaseBehaveLogger {
    public static void writeLog(String bizType, String resId, String resVersion, int resStatus, String subType, Throwable t) {
        Log.i("DynamicRelease", bizType + " " + resId + "@" + resVersion + " status=" + resStatus + " " + subType, t);
    }

    public static void writeLog(String bizType, String resId, String resVersion, int resStatus, String subType, boolean isForce, Throwable t) {
        writeLog(bizType, resId, resVersion, resStatus, subType + " force=" + isForce, t);
    }

    public static void writeCoverageLog(Map<String, String> versions) {
        Log.i("DynamicRelease", "coverage " + versions);
    }
}
