/*
 * Stand-in for the scan service: this host has no camera, so there is no Camera, no preview and no
 * frame to scan; only the torch switch is kept.
 */
package com.alipay.mobile.bqcscanservice;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.TextureView;

import java.util.Map;

public class BQCScanService {
    private final CameraHandler mCameraHandler = new CameraHandler();
    private boolean mTorchOn;

    public void setEngineParameters(Map<String, Object> parameters) {
    }

    public CameraHandler getCameraHandler() {
        return mCameraHandler;
    }

    public void setDisplay(TextureView display) {
    }

    public Camera getCamera() {
        return null;
    }

    public boolean isTorchOn() {
        return mTorchOn;
    }

    public void setTorch(boolean on) {
        mTorchOn = on;
    }

    public void setScanEnable(boolean enable) {
    }

    public void setScanRegion(Rect region) {
    }
}
