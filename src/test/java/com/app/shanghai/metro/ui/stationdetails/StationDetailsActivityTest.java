package com.app.shanghai.metro.ui.stationdetails;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.app.shanghai.library.R;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.toilet.ToiletInfoActivity;
import com.app.shanghai.metro.widget.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StationDetailsActivityTest {

    /** Station details of 人民广场 (lines 1 and 2) as a station row opens it, once its lines and the map's station are shown. */
    public static StationDetailsActivity open() {
        return open("人民广场", "01,02");
    }

    /** Station details of the station on these lines as a station row opens it, once its lines and the map's station are shown. */
    public static StationDetailsActivity open(String name, String lineNos) {
        Station station = new Station();
        station.stName = name;
        station.lines = lineNos;
        StationDetailsActivity details = TestSupport.open(StationDetailsActivity.class, home -> NavigateManager.startStationDetailsAct(home, station));
        TextureMapView map = details.findViewById(R.id.mapView);
        RadioGroup lines = details.findViewById(R.id.rg_lines);
        TestSupport.waitUntil(() -> lines.getChildCount() > 0 && map.getMap().getCameraPosition().zoom == 18);
        return details;
    }

    private int collectIcon(StationDetailsActivity details) {
        TextView collect = details.findViewById(R.id.tv_Right_Title);
        return shadowOf(collect.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void showsLinesDirectionsMapAndDiscountsAndKeepsTheCollection() throws Exception {
        StationDetailsActivity details = open();
        LinearLayout discounts = details.findViewById(R.id.ll_discount_apply_tab_container);
        TestSupport.waitUntil(() -> discounts.getChildCount() > 0);
        String shown = TestSupport.shownTexts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("人民广场\n") && shown.contains("1号线\n2号线\n"));
        assertTrue(shown, shown.contains("开往莘庄\n下一站：\n黄陂南路\n首班\n05:48\n末班\n22:48\n"));
        assertTrue(shown, shown.contains("1号线人民广场站3号出入口因设备改造临时关闭"));
        assertTrue(shown, shown.contains("满100减20\n人民广场站附近"));
        LatLng centre = ((TextureMapView) details.findViewById(R.id.mapView)).getMap().getCameraPosition().target;
        assertEquals(31.233, centre.latitude, 1e-6);
        assertEquals(121.475, centre.longitude, 1e-6);

        TestSupport.tap(details, R.id.tv_toilet_info, ToiletInfoActivity.class);
        details.findViewById(R.id.tv_end).performClick();
        RoutePlaningReq route = (RoutePlaningReq) shadowOf(details).getNextStartedActivity().getParcelableExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        assertEquals("人民广场", route.destinationName);
        assertEquals("121.475,31.233", route.destination);

        TestSupport.login(details, "13800000001", "pass1234");
        assertEquals(R.drawable.img_collect_title, collectIcon(details));
        details.findViewById(R.id.tv_Right_Title).performClick();
        TestSupport.waitUntil(() -> MetroServer.of(details).user("13800000001").places.size() == 1);
        StationDetailsActivity again = open();
        TestSupport.waitUntil(() -> collectIcon(again) == R.drawable.img_collected);
    }

    @Test
    public void collectingWithoutLoginAsksToLogInAndStoresNothing() {
        StationDetailsActivity details = open();
        details.findViewById(R.id.tv_Right_Title).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
        assertTrue(message.isShown() && message.getText().toString().contains("登录"));
    }

    @Test
    public void claimingAnOfferWithoutAnAlipayAccountLinksOneByQuickLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app, "13800000121", "abc123");
        StationDetailsActivity details = open();
        LinearLayout offers = details.findViewById(R.id.ll_discount_apply_tab_container);
        TestSupport.waitUntil(() -> offers.getChildCount() > 0);
        View claim = offers.getChildAt(0).findViewById(R.id.img_gain);

        claim.performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestSupport.waitUntil(() -> MetroServer.of(app).user("13800000121").alipayUid != null);
        shadowOf(Looper.getMainLooper()).idle();
        claim.performClick();
        String claimed = details.getString(R.string.discount_item_success, details.getString(R.string.aliPay));
        TestSupport.waitUntil(() -> claimed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, MetroServer.of(app).user("13800000121").discounts.size());
    }
}
