package com.app.shanghai.metro.ui.shopping;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.choicestation.ChoiceStationActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import metroserver.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class ShoppingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.logout();
        TestSupport.newEventBus();
        TestSupport.newClicks();
        TestSupport.allowPermissions();
    }

    /** Opens the shopping tab and waits for the discounts near the current place (人民广场 here). */
    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab4).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.ptr_layout) != null);
        list = (RecyclerView) main.findViewById(R.id.ptr_layout).findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
    }

    /** Taps the first discount and confirms the dialog that asks for more. */
    private void claimFirst() {
        list.getChildAt(1).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).isAttachedToWindow());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void discountsNearThePlaceThenNearAPickedStation() throws Exception {
        openTab();
        String near = TestSupport.shownTexts(list);
        assertTrue(near, near.contains("满100减20\n我的位置距离"));
        assertTrue(near, !near.contains("10元代金券"));

        main.findViewById(R.id.layout_position).performClick();
        ChoiceStationActivity picker = TestSupport.follow(main, ChoiceStationActivity.class);
        RecyclerView stations = (RecyclerView) picker.findViewById(R.id.station_recyclerView);
        TestSupport.waitUntil(() -> stations.getAdapter().getItemCount() > 0);
        ((EditText) picker.findViewById(R.id.et_search)).setText("徐家汇");
        RecyclerView found = (RecyclerView) picker.findViewById(R.id.search_recyclerView);
        TestSupport.waitUntil(() -> found.getChildCount() > 0);
        found.getChildAt(0).performClick();
        TestSupport.waitUntil(() -> TestSupport.shownTexts(list).contains("10元代金券\n徐家汇距离"));
    }

    @Test
    public void claimingAsksForAlipayOnceThenTheBackendKeepsTheClaim() throws Exception {
        TestSupport.login(app, "13900001481", "abc123");
        openTab();
        claimFirst();
        TestSupport.waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        MetroServer.User user = MetroServer.of(app).user("13900001481");
        assertTrue(user.alipayUid != null);

        TestSupport.newClicks();
        list.getChildAt(1).performClick();
        TestSupport.waitUntil(() -> "领取中，请稍候".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.discounts.contains("I1"));
    }

    @Test
    public void claimingLoggedOutLeadsToLogin() {
        openTab();
        claimFirst();
        TestSupport.follow(main, UserLoginActivity.class);
    }
}
