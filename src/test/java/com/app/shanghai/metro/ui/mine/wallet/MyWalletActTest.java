package com.app.shanghai.metro.ui.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail.CashPledgeDetailAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import metroserver.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActTest {
    private static final String PHONE = "13900001421";
    private final Application app = RuntimeEnvironment.getApplication();
    private MetroServer.User user;

    @Before
    public void setUp() throws Exception {
        TestSupport.newClicks();
        MetroServer.of(app).signIn(PHONE, "abc123");
        user = MetroServer.of(app).user(PHONE);
        user.certified = true;
        user.opened = true;
        user.metropayType = "metropay";
        user.pledge = 2000;
        user.balance = 1550;
    }

    private MyWalletAct wallet() throws Exception {
        TestSupport.login(app, PHONE, "abc123");
        MyWalletAct wallet = Robolectric.buildActivity(MyWalletAct.class, TestSupport.intentOf(NavigateManager::startMyWalletAct)).setup().get();
        TextView balance = (TextView) wallet.findViewById(R.id.tv_balance);
        TestSupport.waitUntil(() -> balance.getText().toString().equals("15.50元"));
        return wallet;
    }

    @Test
    public void walletShowsTheAccountAndItsDeposit() throws Exception {
        MyWalletAct wallet = wallet();
        assertEquals("支付宝开通", ((TextView) wallet.findViewById(R.id.tv_open_name)).getText().toString());
        wallet.findViewById(R.id.tv_cash_pledge).performClick();
        CashPledgeDetailAct deposit = TestSupport.follow(wallet, CashPledgeDetailAct.class);
        assertEquals("20.00", ((TextView) deposit.findViewById(R.id.tv_cash_money)).getText().toString());
    }

    @Test
    public void unionPayWalletOpensTheBackendsPageInAnH5Page() throws Exception {
        user.metropayType = "union";
        MyWalletAct wallet = wallet();
        wallet.findViewById(R.id.btn_balance1).performClick();
        TestSupport.waitUntil(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Intent page = shadowOf(wallet).getNextStartedActivity();
        assertEquals("com.app.shanghai.metro.ui.activities.H5ActivitiesActivity", page.getComponent().getClassName());
        assertTrue(page.getBundleExtra("PARCELABLE").getString("url").startsWith(MetroServer.BASE_URL));
    }
}
