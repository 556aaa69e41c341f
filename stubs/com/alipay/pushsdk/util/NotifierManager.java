/*
 * Stand-in for the push SDK's notifier: a push message {"k": key, "title", "content", ...} becomes a
 * system notification; tapping it starts the service that takes the given action, with the
 * message JSON as "push_msgdata".
 */
package com.alipay.pushsdk.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alipay.pushsdk.data.NotifierInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifierManager {
    private final Context context;

    public NotifierManager(Context context) {
        this.context = context;
    }

    public static NotifierInfo fromJson(JSONObject json) throws JSONException {
        return new NotifierInfo(json.getString("k"), json.optString("title"), json.optString("content"), json.toString());
    }

    public void showNotification(NotifierInfo info, String action) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "push");
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra("push_msgdata", info.data);
        builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(info.title).setContentText(info.content)
                .setAutoCancel(true).setContentIntent(PendingIntent.getService(context, info.getMsgKey().hashCode(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(info.getMsgKey().hashCode(), builder.build());
    }
}
