package com.app.shanghai.metro.ui.mine.collect;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.search.SearchStationActivity;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    private CollectionActivity collection;
    private RecyclerView list;

    private View row(int position) {
        TestSupport.shownTexts(collection.getWindow().getDecorView());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The header's edit button for home or company, then the first place the search offers for the keyword. */
    private void setPlace(int edit, String keyword) {
        row(0).findViewById(edit).performClick();
        SearchStationActivity search = TestSupport.follow(collection, SearchStationActivity.class);
        assertEquals("0003", NavigateManager.getStringExtra(search));
        ((EditText) search.findViewById(R.id.search_et_input)).setText(keyword);
        RecyclerView tips = search.findViewById(R.id.search_recycle_view);
        TestSupport.waitUntil(() -> tips.getAdapter().getItemCount() > 1);
        TestSupport.shownTexts(search.getWindow().getDecorView());
        tips.findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    private JSONObject company(MetroServer.User user) {
        return user.places.stream().map(o -> (JSONObject) o).filter(o -> "02".equals(o.getString("collectFlag"))).findFirst().orElse(null);
    }

    @Test
    public void stationsRoutesHomeAndCompany() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "13800000131", "abc123");
        MetroServer.User user = MetroServer.of(RuntimeEnvironment.getApplication()).user("13800000131");
        // saved earlier from the station's details and from a route's detail
        user.places.add(JSON.parseObject("{stationCollectId:'s1',collectFlag:'03',collectType:'01',collectName:'人民广场',collectDesc:'02,01',location:'121.475,31.233'}"));
        user.routes.add(JSON.parseObject("{lineCollectId:'r1',collectType:'01',collectName:'人民广场 , 陆家嘴',collectDesc:'2号线',departureTime:'2024-06-01 08:00:00',"
                + "transitInfo:'2号线',duration:'420',cost:'3.0',walkingDistance:'0.0',lineStr:'02|',segmentList:[{distance:'0.0',duration:'0',entranceName:'1号口',"
                + "exitName:'1号口',buslineList:[{departureStop:'人民广场',arrivalStop:'陆家嘴',nameShort:'地铁2号线',lastStName:'张江高科',startTime:'05:30',endTime:'22:30',lineNo:'02',isMetro:'1',"
                + "viaNum:'1',viaStopsList:[{viaName:'南京东路'}]}]}]}"));
        collection = TestSupport.tap(TestSupport.mineTab(), R.id.tv_collection, CollectionActivity.class);
        list = collection.findViewById(R.id.rv_collect);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        String shown = TestSupport.shownTexts(collection.getWindow().getDecorView());
        assertTrue(shown, shown.contains("人民广场\n1号线; 2号线\n"));

        setPlace(R.id.iv_company_edit, "上海中心");
        TestSupport.waitUntil(() -> company(user) != null && "上海中心大厦".equals(((TextView) row(0).findViewById(R.id.tv_company_name)).getText().toString()));
        setPlace(R.id.iv_company_edit, "东方明珠");
        TestSupport.waitUntil(() -> "东方明珠".equals(company(user).getString("collectName")));
        assertEquals(2, user.places.size());

        row(1).findViewById(R.id.tv_detail).performClick();
        Intent details = shadowOf(collection).getNextStartedActivity();
        assertEquals(StationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("人民广场", ((Station) details.getSerializableExtra(NavigateManager.PARCELABLE_EXTRA_KEY)).stName);
        row(1).findViewById(R.id.tv_delete).performClick();
        TestSupport.waitUntil(() -> user.places.size() == 1 && list.getAdapter().getItemCount() == 1);

        collection.findViewById(R.id.tv_line).performClick();
        shown = TestSupport.shownTexts(collection.getWindow().getDecorView());
        assertTrue(shown, shown.contains("2号线\n2024-06-01 08:00:00\n"));
        row(0).findViewById(R.id.tv_detail).performClick();
        CollectionLineDetailActivity route = TestSupport.follow(collection, CollectionLineDetailActivity.class);
        RecyclerView segments = route.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> segments.getAdapter().getItemCount() == 3);
        shown = TestSupport.shownTexts(route.getWindow().getDecorView());
        assertTrue(shown, shown.contains("人民广场") && shown.contains("陆家嘴"));

        // a login while the line tab shows reloads both lists: the station tab shows the new station
        user.places.add(JSON.parseObject("{stationCollectId:'s2',collectFlag:'03',collectType:'01',collectName:'陆家嘴',collectDesc:'02',location:'121.502,31.238'}"));
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        TestSupport.endBackgroundWork();
        shadowOf(Looper.getMainLooper()).idle();
        collection.findViewById(R.id.tv_list).performClick();
        assertTrue(TestSupport.shownTexts(collection.getWindow().getDecorView()).contains("陆家嘴\n2号线\n"));
    }
}
