package com.app.shanghai.metro.ui.user.bind;

import android.app.Activity;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Test
    public void theLoginScreensQuickLoginAsksAnUnknownAccountForAPhoneAndChecksIt() throws Exception {
        TestSupport.newEventBus();
        TestSupport.newClicks();
        TestSupport.logout();
        Activity home = Robolectric.setupActivity(Activity.class);
        NavigateManager.startUserLoginAct(home);
        UserLoginActivity login = TestSupport.follow(home, UserLoginActivity.class);
        login.findViewById(R.id.alipay_quick_login).performClick();
        TestSupport.waitUntil(login::isFinishing);
        BindPhoneActivity bind = TestSupport.follow(login, BindPhoneActivity.class);
        assertTrue(NavigateManager.getStringExtra(bind).length() > 0);

        bind.findViewById(R.id.tv_getCode).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.findViewById(R.id.tv_submit).isEnabled());
    }
}
