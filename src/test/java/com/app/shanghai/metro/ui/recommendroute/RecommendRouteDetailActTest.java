package com.app.shanghai.metro.ui.recommendroute;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.app.shanghai.library.R;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.suggestions.SuggestionTypeAct;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;

import metroserver.MetroServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecommendRouteDetailActTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The detail of the first route the route planning lists, as a tap on it opens it, once its run times are shown. */
    private static RecommendRouteDetailAct detail(RecommendRouteAct routes) {
        ((RecyclerView) routes.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        RecommendRouteDetailAct detail = TestSupport.follow(routes, RecommendRouteDetailAct.class);
        TestSupport.waitUntil(() -> TestSupport.shownTexts(detail.findViewById(R.id.recyclerview)).contains("首\n06:01\n末\n23:11\n"));
        return detail;
    }

    private static String markers(RecommendRouteDetailAct detail) {
        StringBuilder titles = new StringBuilder();
        for (Marker marker : ((TextureMapView) detail.findViewById(R.id.map)).getMap().getMapScreenMarkers()) {
            titles.append(marker.getTitle()).append(' ');
        }
        return titles.toString();
    }

    @Test
    public void showsTheRoutesPagesSegmentsAndMapAndKeepsTheRouteAndAReminder() throws Exception {
        TestSupport.login(app, "13900001301", "abc123");
        RecommendRouteAct routes = RecommendRouteActTest.open();
        RecommendRouteActTest.pickTime(routes, 2030, 8, 30);
        RecommendRouteDetailAct detail = detail(routes);
        RecyclerView segments = detail.findViewById(R.id.recyclerview);
        String shown = TestSupport.shownTexts(segments);
        assertTrue(shown, shown.startsWith("起点：人民广场\n步行\n步行0.0米，约0分钟\n地铁2号线 往张江高科方向\n人民广场（3号口进站）\n首\n06:01\n末\n23:11\n乘坐2站\n展开\n陆家嘴（1号口出站）\n"));
        assertEquals(4, ((ViewGroup) detail.findViewById(R.id.ll_indicator)).getChildCount());
        assertEquals("起点 人民广场 南京东路 陆家嘴 终点 ", markers(detail));

        RecommendRouteActTest.click(detail, R.id.tv_collectRoute);
        TestSupport.waitUntil(() -> "路线收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        RecommendRouteActTest.click(detail, R.id.tv_set_warn);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestSupport.waitUntil(() -> "设置出行提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject kept = MetroServer.of(app).user("13900001301").routes.getJSONObject(0), remind = MetroServer.of(app).user("13900001301").routes.getJSONObject(1);
        assertEquals("01 人民广场 , 陆家嘴 地铁2号线", kept.getString("collectType") + " " + kept.getString("collectName") + " " + kept.getString("collectDesc"));
        assertEquals("02 人民广场 → 陆家嘴 2030-01-01 08:30:00 120", remind.getString("collectType") + " " + remind.getString("collectName") + " "
                + remind.getString("departureTime") + " " + remind.getString("reminderTime"));

        assertEquals("线路报错", TestSupport.tap(detail, R.id.tv_setError, SuggestionTypeAct.class).getIntent().getStringExtra(NavigateManager.PARCELABLE_EXTRA_KEY));

        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        TestSupport.waitUntil(() -> TestSupport.shownTexts(segments).contains("地铁1号线 往莘庄方向\n新闸路\n首\n05:45\n"));
        assertEquals("起点 新闸路 人民广场 人民广场 南京东路 陆家嘴 终点 ", markers(detail));
    }

    @Test
    public void keepingTheRouteWithoutLoginOpensTheLogin() {
        RecommendRouteDetailAct detail = detail(RecommendRouteActTest.open());
        TestSupport.tap(detail, R.id.tv_collectRoute, UserLoginActivity.class);
    }
}
