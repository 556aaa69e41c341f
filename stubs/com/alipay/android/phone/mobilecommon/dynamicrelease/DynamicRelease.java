/* Stand-in for the dynamic release SDK's state: this host installs no bundles. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.Set;

public class DynamicRelease {
    /** The installed bundles as "name@version" keys. */
    public static Set<String> getBundleKeys(Context context) {
        return Collections.emptySet();
    }

    /** Drops the hot patch cached by HotpatchProcessor.storeHotpatchState. */
    public static void clearHotpatchState(Context context) {
        new File(context.getFilesDir(), "hotpach.cache").delete();
    }
}
