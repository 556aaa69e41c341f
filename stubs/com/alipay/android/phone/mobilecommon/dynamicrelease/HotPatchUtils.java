/* Stand-in for the dynamic release SDK's entry: this host has no release server, so a release check is only logged. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;
import android.util.Log;

public class HotPatchUtils {
    public static void trigDynamicRelease(Context context, boolean isBackground) {
        Log.i("HotPatchUtils", "no dynamic release for " + context.getPackageName());
    }
}
