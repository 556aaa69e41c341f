/* Stand-in for the dynamic release SDK's store of applied resources: this host never applies one, so it adds no version. */
package com.alipay.android.phone.mobilecommon.dynamicrelease.storage;

import android.content.Context;

import java.util.Map;

public class DynamicReleaseDatabaseHelper {
    private static final DynamicReleaseDatabaseHelper INSTANCE = new DynamicReleaseDatabaseHelper();

    public static DynamicReleaseDatabaseHelper getInstance(Context context) {
        return INSTANCE;
    }

    /** Adds the applied version of each kind of resource to versions. */
    public void queryAppliedDynamicResourceItem(Map<String, String> versions) {
    }
}
