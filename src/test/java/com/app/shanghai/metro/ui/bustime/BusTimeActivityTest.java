package com.app.shanghai.metro.ui.bustime;

import android.os.Parcel;

import com.app.shanghai.library.R;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusTimeActivityTest {

    @Test
    public void busTimesButtonShowsFirstAndLastTrainsPerDirectionOfEachLine() throws Exception {
        StationDetailsActivity details = StationDetailsActivityTest.open();
        details.findViewById(R.id.tv_bus_routes).performClick();
        // the lines reach the next screen written to a parcel, 1号线 with its notice
        shadowOf(details).peekNextStartedActivity().writeToParcel(Parcel.obtain(), 0);
        BusTimeActivity times = TestSupport.follow(details, BusTimeActivity.class);
        String shown = TestSupport.shownTexts(times.getWindow().getDecorView());
        assertTrue(shown, shown.contains("人民广场\n"));
        assertTrue(shown, shown.contains("1号线\n开往\n莘庄\n首\n05:48\n末\n22:48\n开往\n上海马戏城\n首\n06:12\n末\n23:22\n2号线\n"));
    }

    @Test
    public void aLoopLineShowsItsOuterAndInnerDirections() {
        StationDetailsActivity details = StationDetailsActivityTest.open("中山公园", "02,04");
        BusTimeActivity times = TestSupport.tap(details, R.id.tv_bus_routes, BusTimeActivity.class);
        String shown = TestSupport.shownTexts(times.getWindow().getDecorView());
        assertTrue(shown, shown.contains("4号线\n外圈方向\n首\n"));
        assertTrue(shown, shown.contains("内圈方向\n首\n"));
    }

    @Test
    public void withoutLinesTheEmptyViewShows() {
        BusTimeActivity times = TestSupport.open(BusTimeActivity.class, home -> NavigateManager.startBusTimeAct(home, null));
        assertTrue(TestSupport.shownTexts(times.getWindow().getDecorView()).contains("暂无数据"));
    }
}
