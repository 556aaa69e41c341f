/* Stand-in for the dynamic release SDK's command APK reader: the command class is the application class the APK declares. */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.apk;

import android.content.Context;

public class ApkClassResolver {
    public static String resolveClassName(Context context, String apkPath) {
        return context.getPackageManager().getPackageArchiveInfo(apkPath, 0).applicationInfo.className;
    }
}
