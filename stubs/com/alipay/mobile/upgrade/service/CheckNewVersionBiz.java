/*
 * Stand-in for the host framework's upgrade check: compares the app's versionName with the latest
 * version held by the backend replacement's data.
 */
package com.alipay.mobile.upgrade.service;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

import metroserver.MetroData;

public class CheckNewVersionBiz {

    public ClientUpgradeRes checkNewVersion() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        String current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ClientUpgradeRes res = new ClientUpgradeRes();
        res.upgradeVersion = MetroData.get().latestVersion;
        res.resultStatus = compare(res.upgradeVersion, current) > 0 ? 202 : 201;
        return res;
    }

    /** Compares dotted versions number by number, "1.10" being after "1.9". */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
