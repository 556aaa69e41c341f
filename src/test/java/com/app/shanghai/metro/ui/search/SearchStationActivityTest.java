package com.app.shanghai.metro.ui.search;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.goout.TripFragmentTest;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import metroserver.MetroServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchStationActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Opens the search from the trip tab's start or end field. */
    private SearchStationActivity search(MainActivity main, View trip, int field) {
        trip.findViewById(field).performClick();
        SearchStationActivity search = TestSupport.follow(main, SearchStationActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    @Test
    public void aPickedTipGoesBackToTheTripTabAndStaysInTheHistoryUntilCleared() throws Exception {
        TestSupport.login(app, "13900001201", "abc123");
        MetroServer.of(app).user("13900001201").places.add(JSON.parseObject("{stationCollectId:'91',collectFlag:'01',collectName:'人民公园',location:'121.4712,31.2336'}"));
        MainActivity main = TestSupport.main();
        View trip = TripFragmentTest.tripTab(main);

        SearchStationActivity search = search(main, trip, R.id.tv_end_pos);
        TestSupport.waitUntil(() -> "人民公园".contentEquals(((TextView) search.findViewById(R.id.search_addr_home)).getText()));
        ((EditText) search.findViewById(R.id.search_et_input)).setText("陆家嘴");
        RecyclerView tips = search.findViewById(R.id.search_recycle_view);
        TestSupport.waitUntil(() -> tips.getAdapter().getItemCount() == 6);
        String shown = TestSupport.shownTexts(tips);
        assertTrue(shown, shown.startsWith("当前位置\n陆家嘴站\n2号线\n陆家嘴2号口\n上海市浦东新区世纪大道\n"));
        tips.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.isFinishing());
        assertEquals("陆家嘴站", ((TextView) trip.findViewById(R.id.tv_end_pos)).getText().toString());

        SearchStationActivity again = search(main, trip, R.id.tv_start_pos);
        assertEquals("陆家嘴站\n", TestSupport.shownTexts(again.findViewById(R.id.search_tag_history_record)));
        ViewGroup header = (ViewGroup) ((RecyclerView) again.findViewById(R.id.search_recycle_view)).findViewHolderForAdapterPosition(0).itemView;
        header.getChildAt(0).performClick();
        assertEquals("我的位置", ((TextView) trip.findViewById(R.id.tv_start_pos)).getText().toString());

        SearchStationActivity third = search(main, trip, R.id.tv_end_pos);
        TestSupport.confirm(third.findViewById(R.id.search_img_clear_history));
        assertEquals("", TestSupport.shownTexts(third.findViewById(R.id.search_tag_history_record)));
        assertEquals("", SharedPrefUtils.getSpInstance().getProp(app, "history_search"));
    }

    @Test
    public void aKeywordWithoutPlacesSaysSoAndOfflineTypingOnlyToasts() {
        SearchStationActivity search = TestSupport.open(SearchStationActivity.class, route -> NavigateManager.startSearchStationAct(route, "0004"));
        EditText input = search.findViewById(R.id.search_et_input);
        input.setText("北京");
        TestSupport.waitUntil(() -> search.findViewById(R.id.search_station_status_layout).isShown());
        assertEquals("没有找到地点“北京”的结果", ((TextView) search.findViewById(R.id.search_tv_station_status)).getText().toString());

        EventBus.getDefault().post(new EventManager.NetStatus(0));
        input.setText("人民");
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
