package com.app.shanghai.metro.ui.mine.wallet.cashpledgepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import metroserver.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class CashPledgePayActTest {

    @Test
    public void anUnpaidDepositLeavesTheScreenAndAPaidOneCreditsItsOwnTrade() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.newClicks();
        MetroServer.of(app).signIn("13900001461", "abc123");
        MetroServer.User user = MetroServer.of(app).user("13900001461");
        user.certified = user.opened = true;
        user.metropayType = "metropay";
        TestSupport.login(app, "13900001461", "abc123");
        CashPledgePayAct deposit = Robolectric.buildActivity(CashPledgePayAct.class,
                TestSupport.intentOf(NavigateManager::startCashPledgePayAct)).setup().get();
        TextView amount = (TextView) deposit.findViewById(R.id.tv_recharge_value);
        TestSupport.waitUntil(() -> amount.getText().toString().equals("20.00"));
        deposit.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("PLED_RECHAR", user.trades.getJSONObject(0).getString("tradeType"));
        assertEquals(0, user.pledge);
        assertFalse(deposit.isFinishing());

        PayTask.setPaid(true);
        try {
            deposit.findViewById(R.id.tv_submit).performClick();
            TestSupport.waitUntil(() -> user.trades.size() == 2 && "PAID".equals(user.trades.getJSONObject(1).getString("status")));
        } finally {
            PayTask.setPaid(false);
        }
        assertEquals("WAIT_PAY", user.trades.getJSONObject(0).getString("status"));
        assertEquals(2000, user.pledge);
    }
}
