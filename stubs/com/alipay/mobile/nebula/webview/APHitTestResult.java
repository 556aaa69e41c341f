/* Stand-in for the H5 container's hit test result: WebView.HitTestResult's type and extra. */
package com.alipay.mobile.nebula.webview;

public class APHitTestResult {
    private final int mType;
    private final String mExtra;

    public APHitTestResult(int type, String extra) {
        mType = type;
        mExtra = extra;
    }

    public int getType() {
        return mType;
    }

    public String getExtra() {
        return mExtra;
    }
}
