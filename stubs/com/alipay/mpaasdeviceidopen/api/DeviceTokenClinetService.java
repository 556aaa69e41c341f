/* Stand-in for the host framework's device token service: answers this device's token with error code 0. */
package com.alipay.mpaasdeviceidopen.api;

import android.content.Context;
import android.provider.Settings;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.UUID;

public class DeviceTokenClinetService {

    public interface InitResultListener {
        void onResult(String token, int errorCode);
    }

    public void initToken(String appName, String appKey, InitResultListener listener) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.onResult(UUID.nameUUIDFromBytes((appName + appKey + device).getBytes()).toString(), 0);
    }
}
