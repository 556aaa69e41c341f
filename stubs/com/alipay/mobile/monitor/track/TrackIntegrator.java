/* Stand-in for the host framework's automatic click and page tracking: records the switches and logs them. */
package com.alipay.mobile.monitor.track;

import android.util.Log;

public class TrackIntegrator {
    private static final TrackIntegrator INSTANCE = new TrackIntegrator();

    public static TrackIntegrator getInstance() {
        return INSTANCE;
    }

    public void autoTrackClick(boolean on) {
        Log.i("TrackIntegrator", "auto track click " + on);
    }

    public void autoTrackPage(boolean on) {
        Log.i("TrackIntegrator", "auto track page " + on);
    }
}
