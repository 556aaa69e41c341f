package com.app.shanghai.metro.ui.toilet;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.choicestation.ChoiceStationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToiletInfoActivityTest {

    @Test
    public void toiletShortcutShowsWhereTheToiletIsOnEachLineOfThePickedStation() {
        ChoiceStationActivity picker = TestSupport.open(ChoiceStationActivity.class, home -> NavigateManager.startShortcutEntranceAct(home, "0002"));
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
        Station station = new Station();
        station.stName = "火星";
        ToiletInfoActivity toilets = TestSupport.open(ToiletInfoActivity.class, home -> NavigateManager.startToiletInfoAct(home, station));
        TestSupport.waitUntil(() -> TestSupport.shownTexts(toilets.getWindow().getDecorView()).contains("暂无数据"));
    }
}
