package com.app.shanghai.metro.ui.goout.notifydetail;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.output.lineCollect;

import metroserver.MetroServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TripRemindDetailActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheRouteChangesTheTimeAndCancels() throws Exception {
        TestSupport.login(app, "13900001601", "abc123");
        TestSupport.remind(app, "2030-01-01 08:30");
        lineCollect reminder = MetroServer.of(app).user("13900001601").routes.getObject(0, lineCollect.class);
        TripRemindDetailActivity detail = TestSupport.open(TripRemindDetailActivity.class, list -> NavigateManager.startTripRemindDetailAct(list, reminder));
        TestSupport.waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_line_name)).length() > 0);
        String shown = TestSupport.shownTexts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("人民广场 → 陆家嘴\n2030-01-01 08:30:00出发\n2030-01-01 08:30:00 出发\n"));
        assertTrue(shown, shown.contains("地铁2号线 往张江高科方向\n人民广场（1号口进站）\n"));

        detail.findViewById(R.id.tv_change_remind_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((MyWheelView) picker.findViewById(R.id.wheel_hour)).setCurrentItem(1);
        picker.findViewById(R.id.btn_confirm).performClick();
        TestSupport.waitUntil(() -> "提醒时间修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60", MetroServer.of(app).user("13900001601").routes.getJSONObject(0).getString("reminderTime"));

        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.confirm(detail.findViewById(R.id.tv_cancel_remind));
        TestSupport.waitUntil(detail::isFinishing);
        assertEquals(0, MetroServer.of(app).user("13900001601").routes.size());
    }
}
