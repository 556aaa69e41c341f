package com.app.shanghai.metro.ui.toilet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.choicestation.ChoiceStationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToiletInfoActivityTest {

    @Test
    public void toiletShortcutShowsWhereTheToiletIsOnEachLineOfThePickedStation() {
        Activity home = Robolectric.setupActivity(Activity.class);
        NavigateManager.startShortcutEntranceAct(home, "0002");
        ChoiceStationActivity picker = TestSupport.follow(home, ChoiceStationActivity.class);
        RecyclerView stations = picker.findViewById(R.id.station_recyclerView);
        TestSupport.waitUntil(() -> stations.getAdapter().getItemCount() > 0);
        ((EditText) picker.findViewById(R.id.et_search)).setText("人民广场");
        TestSupport.shownTexts(picker.findViewById(R.id.search_recyclerView));
        ((RecyclerView) picker.findViewById(R.id.search_recyclerView)).getChildAt(0).performClick();

        ToiletInfoActivity toilets = TestSupport.follow(picker, ToiletInfoActivity.class);
        RecyclerView rows = toilets.findViewById(R.id.rv_toilet_info);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        String shown = TestSupport.shownTexts(toilets.getWindow().getDecorView());
        assertTrue(shown, shown.contains("人民广场\n"));
        assertTrue(shown, shown.contains("1号线\n卫生间位置：\n站厅层 4号口附近\nConcourse, near Exit 4\n2号线\n"));
    }

    @Test
    public void anUnknownStationShowsTheEmptyView() {
        Activity home = Robolectric.setupActivity(Activity.class);
        Station station = new Station();
        station.stName = "火星";
        NavigateManager.startToiletInfoAct(home, station);
        ToiletInfoActivity toilets = TestSupport.follow(home, ToiletInfoActivity.class);
        TestSupport.waitUntil(() -> TestSupport.shownTexts(toilets.getWindow().getDecorView()).contains("暂无数据"));
    }
}
