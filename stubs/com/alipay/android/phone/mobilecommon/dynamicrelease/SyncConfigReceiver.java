/* Stand-in for the dynamic release SDK's config receiver: stores the release settings a sync broadcast carries. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

public class SyncConfigReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AsyncTaskExecutor.getInstance().execute(new ConfigSyncTask(this, intent, context), "dynamicrelease-sync-config");
    }
}
