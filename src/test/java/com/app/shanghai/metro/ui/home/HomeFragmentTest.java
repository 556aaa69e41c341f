package com.app.shanghai.metro.ui.home;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivityTest;
import com.app.shanghai.metro.ui.choicestation.ChoiceStationActivity;
import com.app.shanghai.metro.ui.h5page.HtmlAct;
import com.app.shanghai.metro.ui.infolist.InfoListAct;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.widget.PopBannerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity main;
    private View home;

    @Before
    public void openHome() throws Exception {
        main = TestSupport.main();
        home = main.getSupportFragmentManager().findFragmentByTag("首页").getView();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        ViewGroup shortcuts = home.findViewById(R.id.type_one_layout);
        // banners (with the pop-up), shortcuts, and header + three news items + footer
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 5 && shortcuts.getChildCount() > 0
                && ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PopBannerDialog && d.isShowing()));
    }

    @Test
    public void feedComesFromTheBackend() {
        String texts = TestSupport.shownTexts(home);
        ViewPager carousel = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenient_banner)).getChildAt(0);
        assertEquals(2, carousel.getAdapter().getCount());
        assertTrue(texts, texts.contains("站内便民服务\n便民服务"));
        assertTrue(texts, texts.contains("运营信息\n卫生间\n车站信息\n资讯\n路线规划\n站点搜索\n关于我们"));
        assertTrue(texts, texts.contains("关于调整部分线路运营时间的公告"));
        assertTrue(texts, texts.contains("人民广场站出入口临时关闭公告"));
        assertTrue(texts, texts.contains("乘车码新增信用乘车方式"));
        assertFalse(texts, texts.contains("地铁客流创新高"));
    }

    @Test
    public void newsMoreAndShortcutOpenTheirScreens() {
        TestSupport.shownTexts(home);
        RecyclerView list = home.findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        HtmlAct page = TestSupport.follow(main, HtmlAct.class);
        String article = TestSupport.shownTexts(page.getWindow().getDecorView());
        assertTrue(article, article.contains("关于调整部分线路运营时间的公告") && article.contains("自下周起，2号线、10号线周末末班车延后。"));

        TestSupport.tap(main, R.id.tv_info_see_more, InfoListAct.class);

        ((ViewGroup) home.findViewById(R.id.type_one_layout)).getChildAt(1).performClick();
        ChoiceStationActivity toilets = TestSupport.follow(main, ChoiceStationActivity.class);
        assertEquals("toilet", toilets.getIntent().getStringExtra("PARCELABLE"));
    }

    @Test
    public void thePopUpBannerOpensItsPage() {
        Dialog pop = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PopBannerDialog).findFirst().get();
        pop.findViewById(R.id.img_banner).performClick();
        H5ActivitiesActivity page = TestSupport.follow(main, H5ActivitiesActivity.class);
        assertEquals(H5ActivitiesActivityTest.URL, shadowOf(H5ActivitiesActivityTest.web(page)).getLastLoadedUrl());
    }

    @Test
    public void thePopUpBannerShownOnceIsNotShownAgain() {
        // a day later: the cached feed is old, so the next start asks the backend again
        ACache.get(main).put("cacheTime", "2000-01-01 00:00:00");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitUntil(() -> !"2000-01-01 00:00:00".equals(ACache.get(main).getAsString("cacheTime")));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PopBannerDialog).count());
    }
}
