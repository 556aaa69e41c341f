package com.app.shanghai.metro.ui.linedetails;

import android.support.v7.widget.RecyclerView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Station;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LineDetailsActivityTest {

    private LineDetailsActivity open(String lineNo) {
        Line line = new Line();
        line.lineNo = lineNo;
        return TestSupport.open(LineDetailsActivity.class, home -> NavigateManager.startLineDetailAct(home, line));
    }

    @Test
    public void aStraightLineListsItsStationsInOrderWithTransfersAndNoticesAndAStationOpensItsDetails() {
        LineDetailsActivity details = open("01");
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 17);
        String shown = TestSupport.shownTexts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1号线人民广场站3号出入口因设备改造临时关闭"));
        assertTrue(shown, shown.contains("1号线\n上海马戏城\n延长路\n中山北路\n上海火车站\n可换乘4号线\n汉中路\n新闸路\n人民广场\n可换乘2号线\n"));

        rows.getChildAt(7).findViewById(R.id.llSt).performClick();
        Station station = (Station) shadowOf(details).getNextStartedActivity().getSerializableExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        assertEquals("人民广场", station.stName);
    }

    @Test
    public void aRingLinePairsItsStationsFromBothEnds() {
        LineDetailsActivity details = open("04");
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        String shown = TestSupport.shownTexts(rows);
        assertTrue(shown, shown.startsWith("4号线\n宜山路\n虹桥路\n可换乘10号线\n上海体育馆\n可换乘1号线\n延安西路\n"));
        assertTrue(shown, shown.endsWith("大连路\n海伦路\n可换乘10号线\n"));
    }

    @Test
    public void anUnknownLineSaysSo() {
        open("99");
        TestSupport.waitUntil(() -> "线路不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
