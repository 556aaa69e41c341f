package com.app.shanghai.metro.ui.user.register;

import android.app.Activity;
import android.app.Application;
import android.widget.CheckBox;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserRegisterActivityTest {
    private Application app;
    private UserLoginActivity login;
    private UserRegisterActivity register;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.newEventBus();
        TestSupport.newClicks();
        TestSupport.logout();
        Activity home = Robolectric.setupActivity(Activity.class);
        NavigateManager.startUserLoginAct(home);
        login = TestSupport.follow(home, UserLoginActivity.class);
        login.findViewById(R.id.tv_btn_register).performClick();
        register = TestSupport.follow(login, UserRegisterActivity.class);
    }

    private void type(int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    @Test
    public void aRegisteredAccountLogsInAtOnce() {
        type(R.id.et_phone, "13800000031");
        register.findViewById(R.id.tv_get_code).performClick();
        TestSupport.waitUntil(() -> !register.findViewById(R.id.tv_get_code).isEnabled());
        type(R.id.et_code, MetroServer.of(app).lastSmsCode("13800000031"));
        type(R.id.et_password, "abc123");
        ((CheckBox) register.findViewById(R.id.cb_contract)).setChecked(true);
        register.findViewById(R.id.tv_register).performClick();
        TestSupport.waitUntil(login::isFinishing);
        assertTrue(register.isFinishing() && AppConfig.isUserLogin());
        assertEquals("abc123", MetroServer.of(app).user("13800000031").password);
    }

    @Test
    public void anEmptyPhoneGetsNoCode() {
        register.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(register.findViewById(R.id.tv_register).isEnabled());
        assertNull(MetroServer.of(app).lastSmsCode(""));
    }
}
