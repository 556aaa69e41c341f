package com.app.shanghai.metro.ui.stationfacility;

import android.support.v7.widget.RecyclerView;

import com.app.shanghai.library.R;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StationFacilityActivityTest {

    @Test
    public void facilitiesButtonCountsTheStationsLiftsAndEscalators() throws Exception {
        StationDetailsActivity details = StationDetailsActivityTest.open();
        StationFacilityActivity facilities = TestSupport.tap(details, R.id.tv_facilities_info, StationFacilityActivity.class);
        RecyclerView rows = facilities.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        String shown = TestSupport.shownTexts(rows);
        assertEquals("无障碍电梯\n共1部\n无障碍电梯3号口\n自动扶梯\n共1部\n自动扶梯4号口、1号口\n", shown);
    }

    @Test
    public void withoutStationBaseTheEmptyViewShows() {
        StationFacilityActivity facilities = TestSupport.open(StationFacilityActivity.class, home -> NavigateManager.startStationFacilityAct(home, null));
        assertTrue(TestSupport.shownTexts(facilities.getWindow().getDecorView()).contains("暂无数据"));
    }
}
