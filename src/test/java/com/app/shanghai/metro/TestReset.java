package com.app.shanghai.metro;

import com.app.shanghai.library.imagepicker.ImagePicker;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Before each test: the app's static session, EventBus's default bus, ButterKnife's click guard and
 * the image picker start as in a new process, so no test sees what an earlier one left behind.
 */
public class TestReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            TestSupport.logout();
            TestSupport.newEventBus();
            TestSupport.newClicks();
            Field picker = ImagePicker.class.getDeclaredField("sInstance");
            picker.setAccessible(true);
            picker.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
