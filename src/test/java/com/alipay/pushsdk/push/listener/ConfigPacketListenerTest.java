package com.alipay.pushsdk.push.listener;

import android.app.Application;
import android.content.Intent;

import com.alipay.mobile.quinox.LauncherActivity;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.service.RecvMsgIntentService;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfigPacketListenerTest {

    @Test
    public void configPacketTokenIsStoredAsDeliveryToken() {
        TestSupport.logout();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(app.getPackageName() + ".push.action.REGISTRATION_ID", registration.getAction());
        Robolectric.buildIntentService(RecvMsgIntentService.class, registration).create().handleIntent();
        String token = SharedPrefUtils.getSpInstance().getProp(app, "deliveryToken");
        assertFalse(token.isEmpty());
        assertEquals(registration.getStringExtra("push_adtoken"), token);
    }
}
