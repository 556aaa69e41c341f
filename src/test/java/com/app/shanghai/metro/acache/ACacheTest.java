package com.app.shanghai.metro.acache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ACacheTest {

    @Test
    public void valueWithTimeLimitIsGoneAfterIt() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("limited", "v", 1);
        cache.put("kept", "w");
        assertEquals("v", cache.getAsString("limited"));
        Thread.sleep(1100);
        assertNull(cache.getAsString("limited"));
        assertEquals("w", cache.getAsString("kept"));
    }
}
