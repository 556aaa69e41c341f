/* Stand-in for the dynamic release SDK's real-time receiver: a real-time update command syncs the release config. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

public class RealTimeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AsyncTaskExecutor.getInstance().execute(new SyncConfigTask(this), "dynamicrelease-realtime");
    }
}
