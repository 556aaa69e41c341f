package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TrigReleaseTest {

    @Test
    public void releaseCheckFindsNothingToRelease() {
        assertFalse(HotPatchUtils.trigDynamicReleaseSync(RuntimeEnvironment.getApplication(), true, false, StartTiming.LAUNCH));
        assertFalse(KillProcessManager.needRestart.get());
    }
}
