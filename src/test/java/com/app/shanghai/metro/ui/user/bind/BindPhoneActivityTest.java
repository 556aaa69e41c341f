package com.app.shanghai.metro.ui.user.bind;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Test
    public void theLoginScreensQuickLoginAsksAnUnknownAccountForAPhoneAndChecksIt() {
        UserLoginActivity login = TestSupport.open(UserLoginActivity.class, NavigateManager::startUserLoginAct);
        login.findViewById(R.id.alipay_quick_login).performClick();
        TestSupport.waitUntil(login::isFinishing);
        BindPhoneActivity bind = TestSupport.follow(login, BindPhoneActivity.class);
        assertTrue(NavigateManager.getStringExtra(bind).length() > 0);

        bind.findViewById(R.id.tv_getCode).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.findViewById(R.id.tv_submit).isEnabled());
    }
}
