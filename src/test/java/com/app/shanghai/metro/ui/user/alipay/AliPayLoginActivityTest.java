package com.app.shanghai.metro.ui.user.alipay;

import android.app.Application;
import android.widget.CheckBox;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.user.bind.BindPhoneActivity;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AliPayLoginActivityTest {

    private static AliPayLoginActivity quickLogin() {
        AliPayLoginActivity alipay = TestSupport.open(AliPayLoginActivity.class, NavigateManager::startAliPayLoginAct);
        alipay.findViewById(R.id.btn_aliplay_login).performClick();
        TestSupport.waitUntil(alipay::isFinishing);
        return alipay;
    }

    @Test
    public void anUnknownAccountBindsAPhoneAndNextTimeLogsInAtOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BindPhoneActivity bind = TestSupport.follow(quickLogin(), BindPhoneActivity.class);
        TestSupport.phoneAndCode(bind, R.id.tv_getCode, "13800000071");
        ((CheckBox) bind.findViewById(R.id.cbg_contract)).setChecked(true);
        bind.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitUntil(bind::isFinishing);
        assertTrue(AppConfig.isUserLogin());
        assertNotNull(MetroServer.of(app).user("13800000071").alipayUid);

        TestSupport.logout();
        ShadowLog.clear();
        AliPayLoginActivity again = quickLogin();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(AppConfig.isUserLogin());
        assertEquals(AppConfig.getAuthToken(), SharedPrefUtils.getSpInstance().getProp(app, "AuthToken"));
        // the log knows the user by the mobile number, and never sees the session token
        TestSupport.waitUntil(() -> ShadowLog.getLogsForTag("LoggerFactory").stream().anyMatch(log -> log.msg.equals("user 13800000071")));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(AppConfig.getAuthToken())));
    }
}
