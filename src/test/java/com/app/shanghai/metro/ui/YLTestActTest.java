package com.app.shanghai.metro.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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
public class YLTestActTest {

    @Test
    public void registerOpensTheUnionPayPageThatOpensTheAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app, "13900000152", "abc123");
        YLTestAct activity = Robolectric.buildActivity(YLTestAct.class).setup().get();

        activity.findViewById(R.id.test_reg).performClick();

        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        String url = page.getBundleExtra(NavigateManager.PARCELABLE_EXTRA_KEY).getString("url");
        assertTrue(url, url.startsWith(MetroServer.BASE_URL + "/union/register?page="));
        MetroServer.of(app).completePage(url);
        assertTrue(MetroServer.of(app).user("13900000152").opened);
    }
}
