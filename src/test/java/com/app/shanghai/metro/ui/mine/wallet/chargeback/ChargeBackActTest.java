package com.app.shanghai.metro.ui.mine.wallet.chargeback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.output.TravelTypeModel;
import com.app.shanghai.metro.ui.ticket.open.OpenRidingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.output.TravelRecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import metroserver.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class ChargeBackActTest {
    private static final String PHONE = "13900001451";

    private static void ride(String serialNo, String mark) {
        TravelRecordModel ride = new TravelRecordModel();
        ride.setMobile(PHONE);
        ride.setSerialNo(serialNo);
        ride.setMark(mark);
        RidingRecordDao.getInstance(RuntimeEnvironment.getApplication()).saveRidingRecord(ride);
    }

    /** Taps the credit channel and answers the dialog it opens with its confirm button; returns the dialog's text. */
    private static String tapCredit(ChargeBackAct screen) {
        RecyclerView channels = (RecyclerView) screen.findViewById(R.id.recy_charge_back);
        TestSupport.waitUntil(() -> channels.getChildCount() == 2);
        channels.getChildAt(1).performClick();
        View sure = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure);
        TestSupport.waitUntil(sure::isAttachedToWindow);
        String text = TestSupport.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        sure.performClick();
        TestSupport.waitUntil(() -> true);
        return text;
    }

    /** The screen as the wallet opens it, with the balance it passes. */
    private static ChargeBackAct open(String balance) throws Exception {
        TestSupport.newClicks();
        return Robolectric.buildActivity(ChargeBackAct.class,
                TestSupport.intentOf(caller -> NavigateManager.startChargeBackAct(caller, balance))).setup().get();
    }

    /** The open screen of this type that the system hands the address to, as the manifest declares it. */
    private static Intent reaching(String address, Class<?> screen) {
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(address)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0).activityInfo;
        assertEquals(screen.getName(), info.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        return back;
    }

    @Test
    public void theReturnFromCreditSigningReachesTheOpenRefundScreenAndTheFirstRideOneOpenRiding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.newClicks();
        MetroServer.of(app).signIn(PHONE, "abc123");
        MetroServer.User user = MetroServer.of(app).user(PHONE);
        user.certified = user.opened = true;
        user.metropayType = "metropay";
        TestSupport.login(app, PHONE, "abc123");
        ActivityController<ChargeBackAct> screen = Robolectric.buildActivity(ChargeBackAct.class,
                TestSupport.intentOf(caller -> NavigateManager.startChargeBackAct(caller, "0.00"))).setup();
        RecyclerView channels = (RecyclerView) screen.get().findViewById(R.id.recy_charge_back);
        TestSupport.waitUntil(() -> channels.getChildCount() == 2);
        assertEquals("未开通", ((TextView) channels.getChildAt(1).findViewById(R.id.tv_item_status)).getText().toString());

        TravelTypeModel credit = (TravelTypeModel) ((BaseQuickAdapter) channels.getAdapter()).getData().get(1);
        MetroServer.of(app).completePage(credit.creditAuthLink);
        screen.newIntent(reaching("chargeback://metro.shanghai.app.com.chargeback", ChargeBackAct.class));
        TestSupport.waitUntil(() -> channels.getChildCount() == 2
                && "已开通".equals(((TextView) channels.getChildAt(1).findViewById(R.id.tv_item_status)).getText().toString()));
        reaching("firstride://metro.shanghai.app.com.firstride", OpenRidingActivity.class);
    }

    @Test
    public void creditUnsignIsBlockedByADebtAndByAnOpenRide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.newClicks();
        RidingRecordDao.Instance = null;
        MetroServer.of(app).signIn(PHONE, "abc123");
        MetroServer.User user = MetroServer.of(app).user(PHONE);
        user.certified = user.opened = user.credit = true;
        user.metropayType = "metropay";
        user.travelType = "CREDIT";
        user.balance = -200;
        TestSupport.login(app, PHONE, "abc123");
        ChargeBackAct screen = open("-2.00");
        assertEquals("余额不足\n您的账户已欠费，请充值后再解除签约\n去充值\n", tapCredit(screen));
        assertEquals("com.app.shanghai.metro.ui.mine.wallet.recharge.BalanceRechargeAct",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        user.balance = 0;
        ride("20240501083000000001020001", "016A");
        screen = open("0.00");
        assertEquals("提示\n您当前处于进站状态，请出站后再操作\n确定\n", tapCredit(screen));

        ride("20240501090000000002030001", "106B");
        TestSupport.newClicks();
        tapCredit(screen);
        TestSupport.waitUntil(() -> !user.credit);
        TextView status = (TextView) ((RecyclerView) screen.findViewById(R.id.recy_charge_back)).getChildAt(1).findViewById(R.id.tv_item_status);
        TestSupport.waitUntil(() -> status.getText().toString().equals("未开通"));
        assertFalse(user.credit);
    }
}
