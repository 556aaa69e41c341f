/* Stand-in for the H5 container's page parameters ("url" and display options). */
package com.alipay.mobile.h5container.api;

import android.os.Bundle;

public class H5Bundle {
    private Bundle mParams = new Bundle();

    public Bundle getParams() {
        return mParams;
    }

    public void setParams(Bundle params) {
        mParams = params;
    }
}
