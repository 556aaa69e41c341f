package com.app.shanghai.metro.ui.infolist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.h5page.HtmlAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfoListActTest {

    @Test
    public void typesAreTabsEachPagedAndItemsOpenTheirPages() {
        InfoListAct news = TestSupport.open(InfoListAct.class, NavigateManager::startInfoListAct);
        View screen = news.getWindow().getDecorView();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.findViewById(R.id.tab_layout)).getChildAt(0);
        RecyclerView list = news.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        String shown = TestSupport.shownTexts(screen);
        assertTrue(shown, shown.contains("公告\n轨交头条\n关于调整部分线路运营时间的公告\n"));

        tabs.getChildAt(1).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 5);
        TestSupport.shownTexts(screen);
        TestSupport.pullUp(news.findViewById(R.id.mPullToRefresh));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 6);
        shown = TestSupport.shownTexts(screen);
        assertTrue(shown, shown.contains("地铁开放日活动报名\n") && shown.contains("五一假期客流提示\n"));

        tabs.getChildAt(0).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        tabs.getChildAt(1).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 5);
        TestSupport.shownTexts(screen);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        H5ActivitiesActivity page = TestSupport.follow(news, H5ActivitiesActivity.class);
        assertEquals(MetroServer.BASE_URL + "/h5/open-day.html", page.getIntent().getBundleExtra("PARCELABLE").getString("url"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        HtmlAct article = TestSupport.follow(news, HtmlAct.class);
        shown = TestSupport.shownTexts(article.getWindow().getDecorView());
        assertTrue(shown, shown.contains("开通信用乘车，先乘车后付费。"));
    }
}
