/*
 * Stand-in for the push SDK's side of a notification tap: the tap intent of the SDK's notification
 * (<package>.push.action.SHOW_NOTIFICATION) is handed on to the app's push service as
 * <package>.push.action.MESSAGE_RECEIVED, with the message JSON as "push_msgdata".
 */
package com.alipay.pushsdk.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NotificationTapService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startService(new Intent(getPackageName() + ".push.action.MESSAGE_RECEIVED").setPackage(getPackageName())
                .addCategory(getPackageName()).putExtra("push_msgdata", intent.getStringExtra("push_msgdata")));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
