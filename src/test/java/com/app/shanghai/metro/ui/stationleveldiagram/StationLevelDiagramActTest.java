package com.app.shanghai.metro.ui.stationleveldiagram;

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
public class StationLevelDiagramActTest {

    @Test
    public void levelDiagramButtonPagesThroughTheStationsPictures() throws Exception {
        StationDetailsActivity details = StationDetailsActivityTest.open();
        StationLevelDiagramAct diagram = TestSupport.tap(details, R.id.tv_facilities, StationLevelDiagramAct.class);
        RecyclerView pages = diagram.findViewById(R.id.recycler_view);
        assertEquals(2, pages.getAdapter().getItemCount());
        String shown = TestSupport.shownTexts(diagram.getWindow().getDecorView());
        assertTrue(shown, shown.contains("人民广场\n") && shown.contains("1/2\n"));
    }

    @Test
    public void withoutStationBaseTheEmptyViewShows() {
        StationLevelDiagramAct diagram = TestSupport.open(StationLevelDiagramAct.class, home -> NavigateManager.startStationLevelDiagramAct(home, null));
        assertTrue(TestSupport.shownTexts(diagram.getWindow().getDecorView()).contains("暂无数据"));
    }
}
