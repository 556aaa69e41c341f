package com.app.shanghai.metro.ui.stationdetails;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.widget.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StationDetailsQuickLoginTest {

    @Test
    public void claimingAnOfferWithoutAnAlipayAccountLinksOneByQuickLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app, "13800000121", "abc123");
        StationDetailsActivity details = StationDetailsActivityTest.open();
        LinearLayout offers = details.findViewById(R.id.ll_discount_apply_tab_container);
        TestSupport.waitUntil(() -> offers.getChildCount() > 0);
        View claim = offers.getChildAt(0).findViewById(R.id.img_gain);

        claim.performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestSupport.waitUntil(() -> MetroServer.of(app).user("13800000121").alipayUid != null);
        shadowOf(Looper.getMainLooper()).idle();
        claim.performClick();
        String claimed = details.getString(R.string.discount_item_success, details.getString(R.string.aliPay));
        TestSupport.waitUntil(() -> claimed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, MetroServer.of(app).user("13800000121").discounts.size());
    }
}
