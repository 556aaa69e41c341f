package com.app.shanghai.metro.ui.mine.wallet.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.mine.wallet.PaySuccessAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import metroserver.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class BalanceRechargeActTest {
    private static final String PHONE = "13900001431";
    private final Application app = RuntimeEnvironment.getApplication();
    private MetroServer.User user;
    private BalanceRechargeAct recharge;

    @Before
    public void openRecharge() throws Exception {
        TestSupport.newClicks();
        MetroServer.of(app).signIn(PHONE, "abc123");
        user = MetroServer.of(app).user(PHONE);
        user.certified = true;
        user.opened = true;
        user.metropayType = "metropay";
        user.pledge = 2000;
        TestSupport.login(app, PHONE, "abc123");
        recharge = Robolectric.buildActivity(BalanceRechargeAct.class,
                TestSupport.intentOf(caller -> NavigateManager.startBalanceRechargeAct(caller, "0.00元"))).setup().get();
        RecyclerView amounts = (RecyclerView) recharge.findViewById(R.id.amounts_list);
        RecyclerView ways = (RecyclerView) recharge.findViewById(R.id.pay_ways_list);
        TestSupport.waitUntil(() -> amounts.getChildCount() == 3 && ways.getChildCount() == 2);
    }

    @After
    public void unpaid() {
        PayTask.setPaid(false);
        RxJavaPlugins.reset();
    }

    @Test
    public void aPaidRechargeTheBackendCannotFindIsReported() {
        // the backend answers at once, so each step waits for the main looper
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        PayTask.setPaid(true);
        ((RecyclerView) recharge.findViewById(R.id.amounts_list)).getChildAt(0).performClick();
        recharge.findViewById(R.id.tv_go_to_pay).performClick();
        // the trade is lost on the backend before the paid result reaches it
        user.trades.clear();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("交易不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidRechargeLeavesTheScreenAndAPaidOneCreditsItsOwnTrade() {
        RecyclerView amounts = (RecyclerView) recharge.findViewById(R.id.amounts_list);
        assertEquals("50元", ((TextView) amounts.getChildAt(1).findViewById(R.id.tv_amount)).getText().toString());
        assertTrue(amounts.getChildAt(1).isEnabled());
        amounts.getChildAt(1).performClick();
        recharge.findViewById(R.id.tv_go_to_pay).performClick();
        TestSupport.waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());

        PayTask.setPaid(true);
        amounts.getChildAt(0).performClick();
        recharge.findViewById(R.id.tv_go_to_pay).performClick();
        TestSupport.waitUntil(recharge::isFinishing);
        PaySuccessAct success = TestSupport.follow(recharge, PaySuccessAct.class);
        assertEquals("20.00元", ((TextView) success.findViewById(R.id.tv_pay_money)).getText().toString());
        TestSupport.waitUntil(() -> user.trades.size() == 2 && "PAID".equals(user.trades.getJSONObject(1).getString("status")));
        assertEquals("20.00", user.trades.getJSONObject(1).getString("amount"));
        assertEquals("WAIT_PAY", user.trades.getJSONObject(0).getString("status"));
        assertEquals(2000, user.balance);
    }

    @Test
    public void aPayWayThatIsNotAlipayStartsNoPayment() throws Exception {
        ((RecyclerView) recharge.findViewById(R.id.pay_ways_list)).getChildAt(1).performClick();
        recharge.findViewById(R.id.tv_go_to_pay).performClick();
        Thread.sleep(300);
        TestSupport.waitUntil(() -> true);
        assertTrue(user.trades.isEmpty());
    }
}
