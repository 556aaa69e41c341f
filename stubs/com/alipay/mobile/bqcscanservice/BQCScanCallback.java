/* Stand-in for the scan service's camera callback. */
package com.alipay.mobile.bqcscanservice;

public interface BQCScanCallback {
    void onParametersSetted(long code);

    void onCameraAutoFocus(boolean success);

    void onOuterEnvDetected(boolean shouldShow);

    void onCameraReady();

    void onSurfaceAvaliable();

    void onCameraOpened();

    void onPreviewFrameShow();

    void onError(BQCScanError error);
}
