package com.app.shanghai.metro.ui.nearline;

import android.content.Intent;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.search.SearchStationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearLineActivityTest {

    @Test
    public void nearLinesShowsItsTitleAndItsSearchBarOpensTheSearchForThisPage() {
        NearLineActivity nearLines = TestSupport.open(NearLineActivity.class, NavigateManager::startNearLineAct);
        String shown = TestSupport.shownTexts(nearLines.getWindow().getDecorView());
        assertTrue(shown, shown.contains("全部线路\n搜索站点\n"));

        nearLines.findViewById(R.id.mSearchLayout).performClick();
        Intent search = shadowOf(nearLines).getNextStartedActivity();
        assertEquals(SearchStationActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("0005", search.getStringExtra(NavigateManager.PARCELABLE_EXTRA_KEY));
    }
}
