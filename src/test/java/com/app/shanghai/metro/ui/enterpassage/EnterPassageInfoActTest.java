package com.app.shanghai.metro.ui.enterpassage;

import android.support.v7.widget.RecyclerView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnterPassageInfoActTest {

    @Test
    public void entrancesButtonListsTheEntrancesByNumberWithThePlacesNearEach() throws Exception {
        StationDetailsActivity details = StationDetailsActivityTest.open();
        EnterPassageInfoAct entrances = TestSupport.tap(details, R.id.tv_entrance, EnterPassageInfoAct.class);
        RecyclerView rows = entrances.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        String shown = TestSupport.shownTexts(rows);
        assertEquals("1号口\n人民广场(公交站)\n来福士广场\n2号口\n来福士广场\n3号口\n", shown);
    }

    @Test
    public void aStationWithoutEntrancesSaysSo() {
        EnterPassageInfoAct entrances = TestSupport.open(EnterPassageInfoAct.class, home -> NavigateManager.startEnterPassageInfoAct(home, "莘庄"));
        TestSupport.waitUntil(() -> "无出入口信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.shownTexts(entrances.getWindow().getDecorView()).contains("暂无数据"));
    }
}
