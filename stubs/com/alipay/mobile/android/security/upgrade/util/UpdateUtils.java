/* Stand-in for the host framework's upgrade helpers: plain checks of the upgrade answer; installing is only logged. */
package com.alipay.mobile.android.security.upgrade.util;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

public class UpdateUtils {

    /** Whether the current network allows the upgrade: any connection, or Wi-Fi when netType asks for it. */
    public static boolean checkNetWorkCondition(String netType) {
        int type = NetworkUtils.getNetworkType(LauncherApplicationAgent.getInstance().getApplicationContext());
        return type != NetworkUtils.NETWORK_TYPE_INVALID && (!"wifi".equalsIgnoreCase(netType) || type == NetworkUtils.NETWORK_TYPE_WIFI);
    }

    public static boolean checkRPCDataIsValid(ClientUpgradeRes res) {
        return res != null && !TextUtils.isEmpty(res.upgradeVersion) && !TextUtils.isEmpty(res.downloadURL);
    }

    public static void checkUpgradePackageState(ClientUpgradeRes res) {
        Log.i("UpdateUtils", "package state " + res.upgradeVersion);
    }

    public static void installApk(String path) {
        Log.i("UpdateUtils", "install " + path);
    }
}
