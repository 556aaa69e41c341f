package com.app.shanghai.metro.ui.mine.wallet.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import metroserver.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class MyWalletDetailActTest {

    @Test
    public void historyLoadsPageByPageUnderMonthHeaders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app, "13900001441", "abc123");
        MetroServer.User user = MetroServer.of(app).user("13900001441");
        for (int i = 25; i > 0; i--) {
            String day = i > 3 ? String.format("2024-05-%02d", i) : String.format("2024-04-%02d", i + 20);
            user.assets.add(JSON.parseObject("{assetsFlowId:'F" + i + "',orderType:'TICKET_CHARGE',orderTitle:'乘车扣费',"
                    + "orderStatus:'已扣款',payAmount:'3.00',payDate:'" + day + " 08:30:00'}"));
        }
        MyWalletDetailAct detail = Robolectric.buildActivity(MyWalletDetailAct.class,
                TestSupport.intentOf(NavigateManager::startMyWalletDetailAct)).setup().get();
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 21);
        String page = TestSupport.shownTexts(list);
        assertTrue(page, page.startsWith("2024-05\n乘车扣费\n2024-05-25 08:30:00\n-3.00\n已扣款\n"));

        list.scrollToPosition(20);
        TestSupport.waitUntil(() -> !list.canScrollVertically(1));
        TestSupport.pullUp(detail.findViewById(R.id.pullToRefresh));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 27);
        list.scrollToPosition(26);
        assertTrue(TestSupport.shownTexts(list).contains("2024-04\n乘车扣费\n2024-04-23 08:30:00"));
        assertEquals(25, user.assets.size());
    }
}
