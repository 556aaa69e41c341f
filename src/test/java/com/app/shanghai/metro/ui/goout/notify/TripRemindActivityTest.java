package com.app.shanghai.metro.ui.goout.notify;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.output.lineCollect;
import com.app.shanghai.metro.ui.goout.history.HistoryTripActivity;
import com.app.shanghai.metro.ui.goout.notifydetail.TripRemindDetailActivity;

import metroserver.MetroServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TripRemindActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheComingRemindersDeletesOneAndOpensADetailAndTheHistory() throws Exception {
        TestSupport.login(app, "13900001501", "abc123");
        TestSupport.remind(app, "2030-01-01 08:30");
        TestSupport.remind(app, "2029-06-01 07:00");
        TestSupport.remind(app, "2020-01-01 08:30");
        TripRemindActivity reminders = TestSupport.open(TripRemindActivity.class, NavigateManager::startTripRemindAct);
        RecyclerView list = reminders.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2030-01-01 08:30:00\n人民广场 → 陆家嘴\n删除\n2029-06-01 07:00:00\n人民广场 → 陆家嘴\n删除\n", TestSupport.shownTexts(list));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete_trip).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(2, MetroServer.of(app).user("13900001501").routes.size());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_trip_remind_check_detail).performClick();
        lineCollect shown = TestSupport.follow(reminders, TripRemindDetailActivity.class).getIntent().getParcelableExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        assertEquals("2029-06-01 07:00:00", shown.departureTime);

        TestSupport.tap(reminders, R.id.tv_Right_Title, HistoryTripActivity.class);
    }

    @Test
    public void twoDeletesTappedBeforeTheFirstAnswerDropTheirOwnRows() throws Exception {
        TestSupport.login(app, "13900001502", "abc123");
        TestSupport.remind(app, "2030-01-01 08:30");
        TestSupport.remind(app, "2029-06-01 07:00");
        TestSupport.remind(app, "2028-02-01 19:45");
        TripRemindActivity reminders = TestSupport.open(TripRemindActivity.class, NavigateManager::startTripRemindAct);
        RecyclerView list = reminders.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // the screen loads the list twice as it opens: both loads end before the taps
        TestSupport.endBackgroundWork();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete_trip).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete_trip).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("2028-02-01 19:45:00\n人民广场 → 陆家嘴\n删除\n", TestSupport.shownTexts(list));
    }

    @Test
    public void aLoginAfterAnEmptyListShowsTheRemindersItFinds() throws Exception {
        TestSupport.login(app, "13900001503", "abc123");
        TripRemindActivity reminders = TestSupport.open(TripRemindActivity.class, NavigateManager::startTripRemindAct);
        RecyclerView list = reminders.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> list.getVisibility() == View.GONE);
        TestSupport.remind(app, "2030-01-01 08:30");
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void withoutLoginItAsksToLogIn() {
        TestSupport.open(TripRemindActivity.class, NavigateManager::startTripRemindAct);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }
}
