package com.app.shanghai.metro.ui.user.verification;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class VerificationLoginActivityTest {
    private Application app;
    private VerificationLoginActivity sms;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.newEventBus();
        TestSupport.newClicks();
        TestSupport.logout();
        MetroServer.of(app).signIn("13800000051", "abc123");
        Activity home = Robolectric.setupActivity(Activity.class);
        NavigateManager.startUserLoginAct(home);
        UserLoginActivity login = TestSupport.follow(home, UserLoginActivity.class);
        login.findViewById(R.id.tv_verification_login).performClick();
        sms = TestSupport.follow(login, VerificationLoginActivity.class);
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13800000051");
        sms.findViewById(R.id.tv_get_code).performClick();
        TestSupport.waitUntil(() -> !sms.findViewById(R.id.tv_get_code).isEnabled());
    }

    private void logIn(String code) {
        ((EditText) sms.findViewById(R.id.et_code)).setText(code);
        sms.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void theCodeSentLogsIn() {
        logIn(MetroServer.of(app).lastSmsCode("13800000051"));
        TestSupport.waitUntil(sms::isFinishing);
        assertEquals(AppConfig.getAuthToken(), SharedPrefUtils.getSpInstance().getProp(app, "AuthToken"));
        assertEquals("1", SharedPrefUtils.getSpInstance().getProp(app, "isQuickLogin"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        String code = MetroServer.of(app).lastSmsCode("13800000051");
        logIn(code.equals("000000") ? "111111" : "000000");
        TestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sms.isFinishing() || AppConfig.isUserLogin());
    }
}
