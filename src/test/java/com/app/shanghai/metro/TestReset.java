package com.app.shanghai.metro;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test: the app's static session, EventBus's default bus and ButterKnife's click guard
 * start as in a new process, so no test sees what an earlier one left behind.
 */
public class TestReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            TestSupport.logout();
            TestSupport.newEventBus();
            TestSupport.newClicks();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
