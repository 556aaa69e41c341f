package com.app.shanghai.metro;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.shanghai.metro.ui.lead.LeadActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final TestScheduler clock = new TestScheduler();
    private Activity splash;
    private TextView countdown;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        TestSupport.allowPermissions();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void tick(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        countdown = splash.findViewById(R.id.tvReciprocal);
        tick(0);
        assertEquals("3 跳过广告", countdown.getText().toString());
    }

    @Test
    public void firstStartCountsDownToTheGuideWhoseButtonOpensMain() throws Exception {
        startLauncher();
        tick(2);
        assertEquals("1 跳过广告", countdown.getText().toString());
        tick(1);
        assertEquals("0 跳过广告", countdown.getText().toString());
        assertTrue(splash.isFinishing());

        LeadActivity lead = TestSupport.follow(splash, LeadActivity.class);
        lead.findViewById(R.id.btn_jump).performClick();
        assertEquals(1, SharePreferenceUtils.getInt("isFirstLead"));
        assertTrue(lead.isFinishing());
        MainActivity main = TestSupport.follow(lead, MainActivity.class);
        assertEquals("首页", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void laterStartSkipsTheGuideAndATapEndsTheCountdownOnce() throws Exception {
        SharePreferenceUtils.putInt("isFirstLead", 1);
        startLauncher();
        countdown.performClick();
        assertTrue(splash.isFinishing());
        TestSupport.follow(splash, MainActivity.class);

        // the countdown's end opens no second screen
        tick(4);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backDuringTheCountdownLeavesTheAppWithoutOpeningAScreen() throws Exception {
        startLauncher();
        splash.onBackPressed();
        tick(4);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
