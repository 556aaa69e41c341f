package com.app.shanghai.metro;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test: what the last test's screens left running on other threads ends (before Robolectric empties
 * the main looper, so none of it reaches this test), and the app's static session, EventBus's default bus and
 * ButterKnife's click guard start as in a new process, so no test sees what an earlier one left behind.
 */
public class TestReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            TestSupport.endBackgroundWork();
            TestSupport.logout();
            TestSupport.newEventBus();
            TestSupport.newClicks();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
