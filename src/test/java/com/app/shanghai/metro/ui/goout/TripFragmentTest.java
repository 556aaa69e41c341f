package com.app.shanghai.metro.ui.goout;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.goout.notify.TripRemindActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.running.RunInfoActivity;

import metroserver.MetroServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TripFragmentTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** The trip tab (tab 1) of the main screen, once its nearby stations are shown. */
    public static View tripTab(MainActivity main) {
        main.findViewById(R.id.tab2).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        View trip = main.getSupportFragmentManager().findFragmentByTag("出行").getView();
        RecyclerView list = trip.findViewById(R.id.rv_trip_record);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 2);
        return trip;
    }

    /** Taps the view and answers the screen it opens. */
    private Intent tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsNearbyStationsNoticesHistoryAndTheUsersReminderAndLinksToTheirScreens() throws Exception {
        TestSupport.login(app, "13900001101", "abc123");
        MetroServer.of(app).user("13900001101").places.add(JSON.parseObject("{stationCollectId:'90',collectFlag:'01',collectName:'陆家嘴',location:'121.5029,31.2386'}"));
        TestSupport.remind(app, "2030-01-01 08:30");
        main = TestSupport.main();
        View trip = tripTab(main);
        String shown = TestSupport.shownTexts(trip);
        assertTrue(shown, shown.startsWith("1号线人民广场站3号出入口因设备改造临时关闭，请从其他出入口进出。"));
        assertTrue(shown, shown.contains("附近地点\n人民广场站\n"));
        assertTrue(shown, shown.contains("最近搜索\n迪士尼\n陆家嘴\n"));
        assertTrue(shown, shown.contains("附近站点\n人民广场\n0米\n1号线\n2号线\n开往莘庄方向\n首班\n05:48\n末班\n22:48\n下一站\n黄陂南路\n"));

        assertEquals(RunInfoActivity.class.getName(), tap(trip.findViewById(R.id.tv_notice_more)).getComponent().getClassName());
        assertEquals(TripRemindActivity.class.getName(), tap(trip.findViewById(R.id.btn_trip_remind)).getComponent().getClassName());
        RoutePlaningReq home = tap(trip.findViewById(R.id.tv_trip_home)).getParcelableExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        assertEquals("121.475,31.233 → 陆家嘴 121.5029,31.2386", home.origin + " → " + home.destinationName + " " + home.destination);
        trip.findViewById(R.id.ll_recommend).findViewWithTag("121.502262,31.238195").performClick();
        RoutePlaningReq route = tap(trip.findViewById(R.id.btn_search_route)).getParcelableExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        assertEquals("我的位置 → 陆家嘴", route.originName + " → " + route.destinationName);
        RecyclerView list = trip.findViewById(R.id.rv_trip_record);
        Intent details = tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("人民广场", ((Station) details.getSerializableExtra(NavigateManager.PARCELABLE_EXTRA_KEY)).stName);

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.waitUntil(() -> TestSupport.shownTexts(list).contains("出行提醒\n更多\n2030-01-01 08:30:00\n人民广场 → 陆家嘴\n"));
    }

    @Test
    public void searchingWithoutAnEndOnlyAsksForBoth() throws Exception {
        main = TestSupport.main();
        View trip = tripTab(main);
        assertNull(tap(trip.findViewById(R.id.btn_search_route)));
        assertEquals("请选择起点和终点", ShadowToast.getTextOfLatestToast());
    }
}
