/*
 * Stand-in for the scan service's camera handler: opening the camera reports it opened and its
 * parameters set, as a device would; no preview frame follows, as this host has no camera.
 */
package com.alipay.mobile.bqcscanservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class CameraHandler {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BQCScanCallback mCallback;
    private long mCode;

    public void init(Context context, BQCScanCallback callback) {
        mCallback = callback;
    }

    public void onSurfaceViewAvailable() {
    }

    public void configAndOpenCamera(Map<String, Object> parameters) {
        BQCScanCallback callback = mCallback;
        long code = ++mCode;
        mHandler.post(() -> {
            if (callback == mCallback && callback != null) {
                callback.onCameraOpened();
                callback.onParametersSetted(code);
            }
        });
    }

    public void closeCamera() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void release(long code) {
        mCallback = null;
    }
}
