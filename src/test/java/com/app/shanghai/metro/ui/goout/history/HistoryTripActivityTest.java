package com.app.shanghai.metro.ui.goout.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;

import metroserver.MetroServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HistoryTripActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void listsThePastTripsDeletesOneAndClearsTheRest() throws Exception {
        TestSupport.login(app, "13900001701", "abc123");
        TestSupport.remind(app, "2020-01-01 08:30");
        TestSupport.remind(app, "2021-03-01 18:00");
        TestSupport.remind(app, "2022-05-01 09:15");
        TestSupport.remind(app, "2030-01-01 08:30");
        HistoryTripActivity history = TestSupport.open(HistoryTripActivity.class, NavigateManager::startHistoryTripAct);
        RecyclerView list = history.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("人民广场 → 陆家嘴\n2020-01-01 08:30:00\n人民广场 → 陆家嘴\n2021-03-01 18:00:00\n人民广场 → 陆家嘴\n2022-05-01 09:15:00\n", TestSupport.shownTexts(list));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgDelete).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        TestSupport.confirm(history.findViewById(R.id.tv_Right_Title));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(TestSupport.shownTexts(history.getWindow().getDecorView()).contains("暂无历史行程"));
        assertEquals("2030-01-01 08:30:00", MetroServer.of(app).user("13900001701").routes.getJSONObject(0).getString("departureTime"));
        assertEquals(1, MetroServer.of(app).user("13900001701").routes.size());
    }

    @Test
    public void twoDeletesTappedBeforeTheFirstAnswerDropTheirOwnRows() throws Exception {
        TestSupport.login(app, "13900001703", "abc123");
        TestSupport.remind(app, "2020-01-01 08:30");
        TestSupport.remind(app, "2021-03-01 18:00");
        TestSupport.remind(app, "2022-05-01 09:15");
        HistoryTripActivity history = TestSupport.open(HistoryTripActivity.class, NavigateManager::startHistoryTripAct);
        RecyclerView list = history.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDelete).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgDelete).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("人民广场 → 陆家嘴\n2022-05-01 09:15:00\n", TestSupport.shownTexts(list));
    }

    @Test
    public void aLoginAfterAnEmptyHistoryShowsTheTripsItFinds() throws Exception {
        TestSupport.login(app, "13900001704", "abc123");
        HistoryTripActivity history = TestSupport.open(HistoryTripActivity.class, NavigateManager::startHistoryTripAct);
        RecyclerView list = history.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil(() -> list.getVisibility() == View.GONE);
        TestSupport.remind(app, "2020-01-01 08:30");
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void clearingAnEmptyHistoryOnlySaysThereIsNone() throws Exception {
        TestSupport.login(app, "13900001702", "abc123");
        HistoryTripActivity history = TestSupport.open(HistoryTripActivity.class, NavigateManager::startHistoryTripAct);
        TestSupport.waitUntil(() -> TestSupport.shownTexts(history.getWindow().getDecorView()).contains("暂无历史行程"));
        history.findViewById(R.id.tv_Right_Title).performClick();
        assertEquals("暂无历史行程", ShadowToast.getTextOfLatestToast());
    }
}
