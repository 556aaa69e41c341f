package com.app.shanghai.metro.ui.user.password;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.app.shanghai.metro.ui.user.login.UserLoginActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgotPwdActivityTest {
    private Application app;
    private UserLoginActivity login;
    private ForgotPwdActivity forgot;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MetroServer.of(app).signIn("13800000061", "abc123");
        login = TestSupport.open(UserLoginActivity.class, NavigateManager::startUserLoginAct);
        forgot = TestSupport.tap(login, R.id.tv_forget_pwd, ForgotPwdActivity.class);
        TestSupport.phoneAndCode(forgot, R.id.tv_get_code, "13800000061");
        forgot.findViewById(R.id.tv_next_step).performClick();
        TestSupport.waitUntil(() -> forgot.findViewById(R.id.pwd_layout).getVisibility() == View.VISIBLE);
    }

    private void submit(String password, String again) {
        ((EditText) forgot.findViewById(R.id.et_password)).setText(password);
        ((EditText) forgot.findViewById(R.id.et_check_pwd)).setText(again);
        forgot.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void theNewPasswordLogsIn() {
        submit("new456", "new456");
        TestSupport.waitUntil(forgot::isFinishing);
        UserLoginActivityTest.logIn(login, "13800000061", "new456");
        TestSupport.waitUntil(login::isFinishing);
        assertTrue(AppConfig.isUserLogin());
    }

    @Test
    public void differentPasswordsAreRefused() {
        submit("new456", "new457");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());
        assertEquals("abc123", MetroServer.of(app).user("13800000061").password);
    }
}
