package com.app.shanghai.metro.ui.recommendroute;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.ui.search.SearchStationActivity;

import metroserver.MetroServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TripActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Trip planning with the Intent NavigateManager.startTripActivity builds (nothing in the app starts it). */
    private static TripActivity open(RoutePlaningReq query) {
        return TestSupport.open(TripActivity.class, from -> NavigateManager.startTripActivity(from, query));
    }

    private static RoutePlaningReq planned(TripActivity trip) {
        RecommendRouteAct routes = TestSupport.follow(trip, RecommendRouteAct.class);
        return NavigateManager.getParcelableExtra(routes);
    }

    @Test
    public void anEndFromTheSearchOrTheHomeIsPlannedFromTheStart() throws Exception {
        TestSupport.login(app, "13900001401", "abc123");
        MetroServer.of(app).user("13900001401").places.add(JSON.parseObject("{stationCollectId:'92',collectFlag:'01',collectName:'静安寺',location:'121.4452,31.2238'}"));
        TripActivity trip = open(new RoutePlaningReq("我的位置", "121.475,31.233", "", ""));
        SearchStationActivity search = TestSupport.tap(trip, R.id.tv_end_pos, SearchStationActivity.class);
        ((EditText) search.findViewById(R.id.search_et_input)).setText("陆家嘴");
        RecyclerView tips = search.findViewById(R.id.search_recycle_view);
        TestSupport.waitUntil(() -> tips.getAdapter().getItemCount() > 1);
        tips.findViewHolderForAdapterPosition(1).itemView.performClick();

        RecommendRouteActTest.click(trip, R.id.tv_main_sw_route);
        RecommendRouteActTest.click(trip, R.id.tv_be_easy);
        RoutePlaningReq route = planned(trip);
        assertEquals("陆家嘴站 → 我的位置 121.475,31.233", route.originName + " → " + route.destinationName + " " + route.destination);

        RecommendRouteActTest.click(trip, R.id.tv_minimum_time);
        RoutePlaningReq home = planned(trip);
        assertEquals("静安寺 121.4452,31.2238", home.destinationName + " " + home.destination);
    }

    @Test
    public void theSameStartAndEndAreNotPlanned() {
        TripActivity trip = open(new RoutePlaningReq("人民广场", "121.475,31.233", "人民广场", "121.475,31.233"));
        RecommendRouteActTest.click(trip, R.id.tv_be_easy);
        assertEquals("起点和终点不能相同", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(trip).getNextStartedActivity());
    }
}
