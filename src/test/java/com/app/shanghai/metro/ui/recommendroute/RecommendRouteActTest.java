package com.app.shanghai.metro.ui.recommendroute;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.services.route.BusRouteResult;
import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.bean.SearchPointBean;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.ui.search.SearchStationActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecommendRouteActTest {

    static final String NOTICE = "1号线人民广场站3号出入口因设备改造临时关闭，请从其他出入口进出。";

    /** Route planning from 人民广场 to 陆家嘴 as the trip tab opens it, once the routes and their line notices are shown. */
    public static RecommendRouteAct open() {
        RecommendRouteAct routes = TestSupport.open(RecommendRouteAct.class,
                trip -> NavigateManager.startRecommendRouteAct(trip, new RoutePlaningReq("人民广场", "121.475,31.233", "陆家嘴", "121.502262,31.238195")));
        RecyclerView list = routes.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> TestSupport.shownTexts(list).contains(NOTICE));
        return routes;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a departure in the time dialog. */
    static void pickTime(RecommendRouteAct routes, int year, int hour, int minute) {
        click(routes, R.id.tv_start_time);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MyWheelView) dialog.findViewById(R.id.wheel_year)).setCurrentItem(year - 2001);
        ((MyWheelView) dialog.findViewById(R.id.wheel_month)).setCurrentItem(0);
        ((MyWheelView) dialog.findViewById(R.id.wheel_day)).setCurrentItem(0);
        ((MyWheelView) dialog.findViewById(R.id.wheel_hour)).setCurrentItem(hour);
        ((MyWheelView) dialog.findViewById(R.id.wheel_minute)).setCurrentItem(minute);
        dialog.findViewById(R.id.tv_date_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheRoutesWithNoticesSwapsAndTakesOnlyAFutureTime() {
        RecommendRouteAct routes = open();
        RecyclerView list = routes.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.shownTexts(list).startsWith("地铁2号线\n时间最短\n步行最少\n6分钟\n|\n3.0元\n步行33.024666米\n"
                + "地铁1号线→地铁2号线\n25分钟\n|\n3.0元\n步行900.22986米\n" + NOTICE + "\n"));

        click(routes, R.id.iv_trip);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Bundle detail = shadowOf(routes).getNextStartedActivity().getBundleExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        assertEquals("陆家嘴 121.502262,31.238195 → 人民广场 121.475,31.233", detail.getString("StartPos") + " " + detail.getString("StartPoint")
                + " → " + detail.getString("EndPos") + " " + detail.getString("EndPoint"));
        assertEquals("31.238195", String.valueOf(((BusRouteResult) detail.getParcelable("BusRouteResult")).getStartPos().getLatitude()));

        pickTime(routes, 2001, 8, 30);
        assertEquals("请选择将来的时间", ShadowToast.getTextOfLatestToast());
        pickTime(routes, 2030, 8, 30);
        assertEquals("01-01 08:30 出发", ((TextView) routes.findViewById(R.id.tv_start_time)).getText().toString());
    }

    @Test
    public void withoutARouteBetweenThePlacesItOffersWalkingAndRiding() {
        RecommendRouteAct routes = TestSupport.open(RecommendRouteAct.class, home -> NavigateManager.startShortcutEntranceAct(home, "0010"));
        TestSupport.tap(routes, R.id.tv_start_pos, SearchStationActivity.class);
        EventBus.getDefault().post(new EventManager.SetTipInfo(new SearchPointBean("人民公园", "121.4712,31.2336"), "0004", false));
        click(routes, R.id.tv_end_pos);
        EventBus.getDefault().post(new EventManager.SetTipInfo(new SearchPointBean("来福士广场", "121.478,31.2329"), "0004", false));
        TestSupport.waitUntil(() -> TestSupport.shownTexts(routes.findViewById(R.id.pull_to_refresh)).contains("骑行"));
        assertEquals("暂无合适的地铁线路\n步行651.2038米\n约10分钟\n骑行651.2038米\n约3分钟\n", TestSupport.shownTexts(routes.findViewById(R.id.pull_to_refresh)));
        assertEquals("搜索线路为空", ShadowToast.getTextOfLatestToast());
    }
}
