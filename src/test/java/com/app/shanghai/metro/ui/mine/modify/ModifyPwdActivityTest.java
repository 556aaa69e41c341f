package com.app.shanghai.metro.ui.mine.modify;

import android.app.Application;
import android.widget.EditText;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.mine.setting.SettingActivity;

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
public class ModifyPwdActivityTest {
    private Application app;
    private ModifyPwdActivity modify;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.login(app, "13800000101", "abc123");
        SettingActivity setting = TestSupport.tap(TestSupport.mineTab(), R.id.tv_right_title, SettingActivity.class);
        modify = TestSupport.tap(setting, R.id.ll_modify_pwd, ModifyPwdActivity.class);
    }

    private void submit(String old, String fresh) {
        ((EditText) modify.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) modify.findViewById(R.id.et_new_pwd)).setText(fresh);
        ((EditText) modify.findViewById(R.id.et_check_pwd)).setText(fresh);
        modify.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void theNewPasswordIsStored() {
        submit("abc123", "new456");
        TestSupport.waitUntil(modify::isFinishing);
        assertEquals("new456", MetroServer.of(app).user("13800000101").password);
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        submit("abc124", "new456");
        TestSupport.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
        assertEquals("abc123", MetroServer.of(app).user("13800000101").password);
    }
}
