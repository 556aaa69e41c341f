package com.app.shanghai.metro.ui.ticket.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import metroserver.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class OpenRidingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<OpenRidingActivity> controller;
    private OpenRidingActivity activity;
    private String certifyPage;

    static void clickRow(View root, int list, int row) {
        RecyclerView rv = (RecyclerView) root.findViewById(list);
        TestSupport.waitUntil(() -> rv.getAdapter() != null && rv.getChildCount() > row);
        rv.getChildAt(row).performClick();
    }

    /** Opens the screen as NavigateManager does, picks UnionPay certification and comes back from its page. */
    @Before
    public void pickUnionCertification() throws Exception {
        TestSupport.login(app, "13900001411", "abc123");
        controller = Robolectric.buildActivity(OpenRidingActivity.class, new Intent(app, OpenRidingActivity.class)).setup();
        activity = controller.get();
        clickRow(activity.getWindow().getDecorView(), R.id.recy_cety_type, 1);
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        certifyPage = shadowOf(activity).getNextStartedActivity().getBundleExtra("PARCELABLE").getString("url");
    }

    @Test
    public void leavingTheCertificationPageUnfinishedKeepsTheTypes() {
        controller.pause().resume();
        TestSupport.waitUntil(() -> true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_ceritType).getVisibility());
        assertFalse(MetroServer.of(app).user("13900001411").certified);
    }

    @Test
    public void certifiedUserOpensTheAccountAndAnUnpaidOrLostDepositFails() {
        View root = activity.getWindow().getDecorView();
        MetroServer.of(app).completePage(certifyPage);
        controller.pause().resume();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.pay_type_layout) != null
                && activity.findViewById(R.id.pay_type_layout).isShown());
        clickRow(root, R.id.recyclerview, 0);
        View sure = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure);
        TestSupport.waitUntil(sure::isAttachedToWindow);
        sure.performClick();
        TextView title = (TextView) activity.findViewById(R.id.tv_pay_title);
        TestSupport.waitUntil(() -> title.getText().toString().equals("选择乘车方式"));
        assertEquals("metropay", MetroServer.of(app).user("13900001411").metropayType);

        clickRow(root, R.id.recyclerview, 0);
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tv_submit).isShown());
        assertEquals("20.00", ((TextView) activity.findViewById(R.id.tv_recharge_value)).getText().toString());
        activity.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitUntil(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        MetroServer.User user = MetroServer.of(app).user("13900001411");
        assertEquals(0, user.pledge);
        assertEquals("PLED_RECHAR", user.trades.getJSONObject(0).getString("tradeType"));
        assertFalse(activity.findViewById(R.id.success_layout).isShown());

        // paid this time, but the trade is lost on the backend before the paid result reaches it
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        PayTask.setPaid(true);
        activity.findViewById(R.id.tv_submit).performClick();
        user.trades.clear();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("交易不存在", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void unpaid() {
        PayTask.setPaid(false);
        RxJavaPlugins.reset();
    }
}
