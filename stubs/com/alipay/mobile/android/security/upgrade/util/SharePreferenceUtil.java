/* Stand-in for the host framework's upgrade preferences: the versions kept in SharedPreferences. */
package com.alipay.mobile.android.security.upgrade.util;

import android.content.SharedPreferences;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class SharePreferenceUtil {

    private static SharedPreferences prefs() {
        return LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("upgrade", 0);
    }

    public static void setUpgradeVersion(String version) {
        prefs().edit().putString("upgradeVersion", version).apply();
    }

    public static void setClickUpgradeTargetVersion(String version, int clickType) {
        prefs().edit().putString("clickUpgradeTargetVersion", version).putInt("clickType", clickType).apply();
    }
}
