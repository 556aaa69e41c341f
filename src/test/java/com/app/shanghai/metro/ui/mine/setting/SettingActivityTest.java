package com.app.shanghai.metro.ui.mine.setting;

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import metroserver.MetroData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.login(app, "13800000091", "abc123");
    }

    private SettingActivity open() throws Exception {
        main = TestSupport.mineTab();
        return TestSupport.tap(main, R.id.tv_right_title, SettingActivity.class);
    }

    private static String text(SettingActivity setting, int id) {
        return ((TextView) setting.findViewById(id)).getText().toString();
    }

    @Test
    public void theChangePasswordRowShowsOnlyAfterAPasswordLogin() throws Exception {
        assertEquals(View.VISIBLE, open().findViewById(R.id.ll_modify_layout).getVisibility());
        SharedPrefUtils.getSpInstance().putProp(app, "isQuickLogin", "1");
        assertEquals(View.GONE, open().findViewById(R.id.ll_modify_layout).getVisibility());
    }

    @Test
    public void clearingTheCacheShowsItsSizeBeforeAndAfter() throws Exception {
        try (FileOutputStream out = new FileOutputStream(app.getCacheDir() + "/picture")) {
            out.write(new byte[3072]);
        }
        SettingActivity setting = open();
        assertNotEquals("0B", text(setting, R.id.tv_clear_cache));
        TestSupport.confirm(setting.findViewById(R.id.tv_clear_cache));
        assertEquals("0B", text(setting, R.id.tv_clear_cache));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVersionCheckFindsNoUpdateOrOffersTheNewerOne() throws Exception {
        SettingActivity setting = open();
        setting.findViewById(R.id.tv_update_version).performClick();
        TestSupport.waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        MetroData.get().latestVersion = "1.0.1";
        try {
            setting.findViewById(R.id.tv_update_version).performClick();
            TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(setting.getString(R.string.sec_dialog_title), shadowOf(dialog).getTitle().toString());
        } finally {
            MetroData.get().latestVersion = "1.0.0";
        }
    }

    @Test
    public void logoutClearsTheSessionAndTheStoredToken() throws Exception {
        SettingActivity setting = open();
        TestSupport.confirm(setting.findViewById(R.id.tv_logon_out));
        TestSupport.waitUntil(setting::isFinishing);
        assertFalse(AppConfig.isUserLogin());
        assertEquals("", SharedPrefUtils.getSpInstance().getProp(app, "AuthToken"));
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.tv_nick_name)).getText().toString());
    }
}
