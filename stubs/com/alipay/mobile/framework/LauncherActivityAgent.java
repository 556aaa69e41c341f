/* Stand-in for the host framework's launcher activity agent: hooks the launcher activity calls in order. */
package com.alipay.mobile.framework;

import android.app.Activity;

public class LauncherActivityAgent {
    public void preInit(Activity activity) {
    }

    public void postInit(Activity activity) {
    }
}
