package com.app.shanghai.metro.ui.user.login;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.mine.collect.CollectionActivity;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    private Application app;
    private MainActivity main;
    private UserLoginActivity login;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MetroServer.of(app).signIn("13800000021", "abc123");
        MetroServer.of(app).user("13800000021").nickname = "小张";
        main = TestSupport.mineTab();
        login = TestSupport.tap(main, R.id.lay_user_info, UserLoginActivity.class);
    }

    /** Types the phone and password into the login form and taps login. */
    public static void logIn(UserLoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.ed_user_name)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_user_password)).setText(password);
        login.findViewById(R.id.tv_btn_login).performClick();
    }

    @Test
    public void passwordLoginOnANewDeviceVerifiesTheUserStoresTheTokenAndTheMineTabShowsTheUser() {
        logIn(login, "13800000021", "abc123");
        TestSupport.waitUntil(login::isFinishing);
        assertEquals(1, MetroServer.of(app).user("13800000021").devices.size());
        assertEquals(AppConfig.getAuthToken(), SharedPrefUtils.getSpInstance().getProp(app, "AuthToken"));
        assertEquals("0", SharedPrefUtils.getSpInstance().getProp(app, "isQuickLogin"));
        assertEquals("小张", ((TextView) main.findViewById(R.id.tv_nick_name)).getText().toString());
        // the log knows the user by the mobile number, and never sees the session token
        assertTrue(ShadowLog.getLogsForTag("LoggerFactory").stream().anyMatch(log -> log.msg.equals("user 13800000021")));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(AppConfig.getAuthToken())));
    }

    @Test
    public void aNewStartAfterThePasswordLoginIsSignedInAndOpensTheFavourites() throws Exception {
        logIn(login, "13800000021", "abc123");
        TestSupport.waitUntil(login::isFinishing);
        TestSupport.logout();
        MainActivity again = TestSupport.mineTab();
        assertTrue(AppConfig.isUserLogin());
        again.findViewById(R.id.tv_collection).performClick();
        assertEquals(CollectionActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheNotMatchingMessageAndFiveInARowLockTheAccount() {
        for (int i = 1; i <= 5; i++) {
            int shown = i;
            logIn(login, "13800000021", "abc124");
            TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == shown);
            assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        }
        logIn(login, "13800000021", "abc123");
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 6);
        assertEquals("帐号存在风险，暂时无法登录", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing() || AppConfig.isUserLogin());
    }
}
