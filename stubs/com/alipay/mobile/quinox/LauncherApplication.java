/* Stand-in for the host framework's Application: creates the launcher application agent. */
package com.alipay.mobile.quinox;

import android.app.Application;

public class LauncherApplication extends Application {
}
