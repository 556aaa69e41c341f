/* Stand-in for the dynamic release SDK's command APK environment: this host needs no set-up. */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.apk;

import android.content.Context;

public class EnvInitializer {
    public static void init(Context context) {
    }
}
