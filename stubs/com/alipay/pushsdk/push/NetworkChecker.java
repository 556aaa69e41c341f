/* Stand-in for the push SDK's network check. */
package com.alipay.pushsdk.push;

import android.content.Context;

import com.alipay.mobile.common.transport.utils.NetworkUtils;

public class NetworkChecker {
    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
