package com.app.shanghai.metro.ui.mine.push;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.mine.setting.SettingActivity;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushSettingActivityTest {

    /** Opens it from the settings screen and waits for the server's answer. */
    private static PushSettingActivity open() throws Exception {
        SettingActivity setting = TestSupport.tap(TestSupport.mineTab(), R.id.tv_right_title, SettingActivity.class);
        SharedPrefUtils.getSpInstance().putProp(setting, "push_allowed", "");
        PushSettingActivity push = TestSupport.tap(setting, R.id.ll_push_setting, PushSettingActivity.class);
        TestSupport.waitUntil(() -> !SharedPrefUtils.getSpInstance().getProp(push, "push_allowed").isEmpty());
        return push;
    }

    @Test
    public void quietHoursAreSavedAndShownOnTheNextVisit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app, "13800000111", "abc123");
        PushSettingActivity push = open();
        push.findViewById(R.id.tg_disturb).performClick();
        TestSupport.waitUntil(() -> MetroServer.of(app).user("13800000111").push != null);
        assertEquals("1", MetroServer.of(app).user("13800000111").push.getString("noDisturb"));

        PushSettingActivity again = open();
        assertTrue(((ToggleButton) again.findViewById(R.id.tg_disturb)).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.time_layout).getVisibility());
        assertEquals("22:00", ((TextView) again.findViewById(R.id.tv_startTime)).getText().toString());
        assertEquals("07:00", ((TextView) again.findViewById(R.id.tv_endTime)).getText().toString());
        assertTrue(((ToggleButton) again.findViewById(R.id.tg_isPush)).isChecked());
    }
}
