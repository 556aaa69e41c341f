/* Stand-in for the host framework's store of downloaded upgrade packages: the file path of a version's package. */
package com.alipay.mobile.android.security.upgrade.service;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;

public class UpdatePackageManager {
    private static final UpdatePackageManager INSTANCE = new UpdatePackageManager();

    public static UpdatePackageManager getInstance() {
        return INSTANCE;
    }

    public String getUpgradeApkFilePath(String version) {
        return new File(LauncherApplicationAgent.getInstance().getApplicationContext().getCacheDir(), "upgrade/" + version + ".apk").getPath();
    }
}
