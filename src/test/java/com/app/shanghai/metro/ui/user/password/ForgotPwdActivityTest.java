package com.app.shanghai.metro.ui.user.password;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgotPwdActivityTest {
    private Application app;
    private UserLoginActivity login;
    private ForgotPwdActivity forgot;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.newEventBus();
        TestSupport.newClicks();
        TestSupport.logout();
        MetroServer.of(app).signIn("13800000061", "abc123");
        Activity home = Robolectric.setupActivity(Activity.class);
        NavigateManager.startUserLoginAct(home);
        login = TestSupport.follow(home, UserLoginActivity.class);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        forgot = TestSupport.follow(login, ForgotPwdActivity.class);
        type(forgot, R.id.et_phone, "13800000061");
        forgot.findViewById(R.id.tv_get_code).performClick();
        TestSupport.waitUntil(() -> !forgot.findViewById(R.id.tv_get_code).isEnabled());
        type(forgot, R.id.et_code, MetroServer.of(app).lastSmsCode("13800000061"));
        forgot.findViewById(R.id.tv_next_step).performClick();
        TestSupport.waitUntil(() -> forgot.findViewById(R.id.pwd_layout).getVisibility() == View.VISIBLE);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theNewPasswordLogsIn() {
        type(forgot, R.id.et_password, "new456");
        type(forgot, R.id.et_check_pwd, "new456");
        forgot.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitUntil(forgot::isFinishing);
        type(login, R.id.ed_user_name, "13800000061");
        type(login, R.id.ed_user_password, "new456");
        login.findViewById(R.id.tv_btn_login).performClick();
        TestSupport.waitUntil(login::isFinishing);
        assertTrue(AppConfig.isUserLogin());
    }

    @Test
    public void differentPasswordsAreRefused() {
        type(forgot, R.id.et_password, "new456");
        type(forgot, R.id.et_check_pwd, "new457");
        forgot.findViewById(R.id.tv_submit).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());
        assertEquals("abc123", MetroServer.of(app).user("13800000061").password);
    }
}
