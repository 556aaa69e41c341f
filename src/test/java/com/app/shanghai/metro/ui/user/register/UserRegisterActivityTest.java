package com.app.shanghai.metro.ui.user.register;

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
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        login = TestSupport.open(UserLoginActivity.class, NavigateManager::startUserLoginAct);
        register = TestSupport.tap(login, R.id.tv_btn_register, UserRegisterActivity.class);
    }

    @Test
    public void aRegisteredAccountLogsInAtOnce() {
        TestSupport.phoneAndCode(register, R.id.tv_get_code, "13800000031");
        ((EditText) register.findViewById(R.id.et_password)).setText("abc123");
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
