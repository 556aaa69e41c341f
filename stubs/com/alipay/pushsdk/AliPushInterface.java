/*
 * Stand-in for the push SDK's entry: registers this device and hands the app its registration token,
 * as the SDK does, through the <package>.push.action.REGISTRATION_ID intent to the app's push service.
 */
package com.alipay.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.UUID;

public class AliPushInterface {

    public static void init(Context context, String appKey) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Intent intent = new Intent(context.getPackageName() + ".push.action.REGISTRATION_ID");
        intent.setPackage(context.getPackageName());
        intent.putExtra("push_adtoken", UUID.nameUUIDFromBytes((appKey + device).getBytes()).toString());
        context.startService(intent);
    }
}
