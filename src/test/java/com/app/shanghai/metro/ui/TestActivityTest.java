package com.app.shanghai.metro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import metroserver.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void creditUnsignEndsTheSigning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app, "13900000151", "abc123");
        MetroServer.User user = MetroServer.of(app).user("13900000151");
        user.credit = true;
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

        activity.findViewById(R.id.ll_cerdit_unsign).performClick();

        TestSupport.waitUntil(() -> "解约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(user.credit);
        assertEquals("BALANCE", user.travelType);
    }
}
