package com.app.shanghai.metro.ui.choicestation;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChoiceStationActivityTest {

    private ChoiceStationActivity openFromHome() {
        ChoiceStationActivity picker = TestSupport.open(ChoiceStationActivity.class, home -> NavigateManager.startShortcutEntranceAct(home, "0003"));
        RecyclerView lines = picker.findViewById(R.id.typeRecyclerView);
        RecyclerView stations = picker.findViewById(R.id.station_recyclerView);
        TestSupport.waitUntil(() -> lines.getAdapter().getItemCount() > 2 && stations.getAdapter().getItemCount() > 0);
        return picker;
    }

    @Test
    public void stationShortcutListsLinesAndStationsAndALineTabShowsItsStationsInOrder() {
        ChoiceStationActivity picker = openFromHome();
        String shown = TestSupport.shownTexts(picker.findViewById(R.id.typeRecyclerView));
        assertTrue(shown, shown.startsWith("全部\n附近\n1\n2\n4\n10\n"));

        RecyclerView lines = picker.findViewById(R.id.typeRecyclerView);
        lines.getChildAt(3).performClick();
        RecyclerView stations = picker.findViewById(R.id.station_recyclerView);
        TestSupport.waitUntil(() -> "虹桥火车站".equals(((Station) ((StationListAdapter) stations.getAdapter()).getItem(0)).stName));
        assertTrue(TestSupport.shownTexts(stations).startsWith("虹桥火车站\n虹桥2号航站楼\n淞虹路\n"));

        stations.getChildAt(0).performClick();
        StationDetailsActivity details = TestSupport.follow(picker, StationDetailsActivity.class);
        assertEquals("虹桥火车站", ((Station) details.getIntent().getSerializableExtra(NavigateManager.PARCELABLE_EXTRA_KEY)).stName);
    }

    @Test
    public void typingFiltersByNameAndAnUnknownNameShowsTheEmptyView() {
        ChoiceStationActivity picker = openFromHome();
        EditText search = picker.findViewById(R.id.et_search);
        search.setText("人民");
        assertEquals("人民广场\n", TestSupport.shownTexts(picker.findViewById(R.id.search_recyclerView)));

        search.setText("北京");
        assertTrue(picker.findViewById(R.id.no_search_layout).isShown());
        assertEquals("没有找到站点“北京”的结果", ((android.widget.TextView) picker.findViewById(R.id.tv_noResult)).getText().toString());
    }
}
