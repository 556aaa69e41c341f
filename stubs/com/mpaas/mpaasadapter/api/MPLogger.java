/* Stand-in for the host framework's activity and tracking reporter: logs each report. */
package com.mpaas.mpaasadapter.api;

import android.app.Activity;
import android.util.Log;

public class MPLogger {
    private static final String TAG = "MPLogger";

    public static void reportDeviceActive() {
        Log.i(TAG, "device active");
    }

    public static void reportUserActive(String userId) {
        Log.i(TAG, "user active " + userId);
    }

    public static void trackClickEvents(boolean on) {
        Log.i(TAG, "track clicks " + on);
    }

    public static void trackPageEvents(boolean on) {
        Log.i(TAG, "track pages " + on);
    }

    public static void monitorLauncherTime(Activity activity) {
        Log.i(TAG, "launched " + activity.getClass().getSimpleName());
    }
}
