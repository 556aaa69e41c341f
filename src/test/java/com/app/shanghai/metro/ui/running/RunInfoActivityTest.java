package com.app.shanghai.metro.ui.running;

import android.support.v7.widget.RecyclerView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.rundetails.RunningDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RunInfoActivityTest {

    @Test
    public void runInfoShortcutListsTheNoticesNewestFirstAndOneOpensItsDetail() {
        RunInfoActivity runInfo = TestSupport.open(RunInfoActivity.class, home -> NavigateManager.startShortcutEntranceAct(home, "0001"));
        RecyclerView rows = runInfo.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("2024-05-20 星期一 08:30\n1号线人民广场站3号出入口因设备改造临时关闭，请从其他出入口进出。\n"
                + "2024-05-18 星期六 07:45\n2号线虹桥火车站至静安寺区段列车间隔加大，请耐心等候。\n"
                + "2024-05-17 星期五 18:00\n10号线周五、周六末班车延后30分钟。\n", TestSupport.shownTexts(rows));

        rows.getChildAt(1).performClick();
        RunningDetailsActivity detail = TestSupport.follow(runInfo, RunningDetailsActivity.class);
        assertEquals("2024-05-18 星期六 07:45\n2号线虹桥火车站至静安寺区段列车间隔加大，请耐心等候。\n",
                TestSupport.shownTexts(detail.findViewById(R.id.recyclerView)));
    }
}
