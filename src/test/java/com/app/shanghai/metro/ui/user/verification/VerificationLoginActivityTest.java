package com.app.shanghai.metro.ui.user.verification;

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
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MetroServer.of(app).signIn("13800000051", "abc123");
        UserLoginActivity login = TestSupport.open(UserLoginActivity.class, NavigateManager::startUserLoginAct);
        sms = TestSupport.tap(login, R.id.tv_verification_login, VerificationLoginActivity.class);
        TestSupport.phoneAndCode(sms, R.id.tv_get_code, "13800000051");
    }

    @Test
    public void theCodeSentLogsIn() {
        sms.findViewById(R.id.tv_login).performClick();
        TestSupport.waitUntil(sms::isFinishing);
        assertEquals(AppConfig.getAuthToken(), SharedPrefUtils.getSpInstance().getProp(app, "AuthToken"));
        assertEquals("1", SharedPrefUtils.getSpInstance().getProp(app, "isQuickLogin"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        EditText code = sms.findViewById(R.id.et_code);
        code.setText(code.getText().toString().equals("000000") ? "111111" : "000000");
        sms.findViewById(R.id.tv_login).performClick();
        TestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sms.isFinishing() || AppConfig.isUserLogin());
    }
}
