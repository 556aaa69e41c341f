package com.app.shanghai.metro.ui.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.service.UploadTravelService;
import com.app.shanghai.metro.ui.mine.wallet.PaySuccessAct;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;

import metroserver.MetroData;
import metroserver.MetroServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.allowPermissions();
    }

    /** MainActivity as the launcher opens it. */
    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_title)).getText().toString();
    }

    private static boolean shown(MainActivity main, String tab) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab);
        return fragment != null && fragment.isVisible();
    }

    @Test
    public void tabsSwitchTheFragment() {
        MainActivity main = start().get();
        assertTrue(shown(main, "首页"));
        String[] tabs = {"出行", "乘车码", "优惠", "我的"};
        int[] ids = {R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            main.getSupportFragmentManager().executePendingTransactions();
            assertEquals(tabs[i], title(main));
            assertTrue(shown(main, tabs[i]));
            assertFalse(shown(main, "首页"));
        }
    }

    @Test
    public void tabIndexExtraPicksTheTab() {
        ActivityController<MainActivity> main = start();
        PaySuccessAct paid = Robolectric.buildActivity(PaySuccessAct.class).setup().get();
        paid.findViewById(R.id.tv_got_to_ride).performClick();
        main.newIntent(shadowOf(paid).getNextStartedActivity());
        main.get().getSupportFragmentManager().executePendingTransactions();
        assertEquals("乘车码", title(main.get()));
        assertTrue(shown(main.get(), "乘车码"));
    }

    @Test
    public void storedTokenLogsInAndTheNextStartUploadsTravels() throws Exception {
        TestSupport.login(app, "13900000001", "abc123");
        TestSupport.logout();
        start();
        TestSupport.waitUntil(AppConfig::isUserLogin);
        assertEquals("13900000001", AppConfig.getUserInfoRes().userMobile);

        TestSupport.logout();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        start();
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadTravelService.class.getName(), upload.getComponent().getClassName());
    }

    @Test
    public void aStoredTokenEndedBySignInElsewhereShowsTheTimedOutDialogThatOpensLogin() throws Exception {
        TestSupport.login(app, "13900000002", "abc123");
        MetroServer.of(app).signIn("13900000002", "abc123");
        TestSupport.logout();
        MainActivity main = start().get();
        TestSupport.dialog(app.getString(R.string.auth_failed), app.getString(R.string.login_overdue_tips)).findViewById(R.id.tv_sure).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsTheUpgradeDialog() {
        MetroData.get().latestVersion = "9.9.9";
        try {
            start();
            TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(app.getString(604504276), shadowOf(dialog).getTitle().toString());
        } finally {
            MetroData.get().latestVersion = "1.0.0";
        }
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = start().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
