package com.app.shanghai.metro.service;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.goout.notifydetail.TripRemindDetailActivity;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.alipay.pushsdk.AliPushInterface;
import com.alipay.pushsdk.push.NotificationTapService;

import metroserver.MetroServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecvMsgIntentServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The backend answers at once, so a started screen has its answers after one idle of the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestSupport.allowPermissions();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** The system starts the service the manifest names for the intent. */
    private void deliver(Intent intent) {
        assertEquals(RecvMsgIntentService.class.getName(), app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        Robolectric.buildIntentService(RecvMsgIntentService.class, intent).create().handleIntent();
    }

    @Test
    public void registrationStoresAndBindsTheDeliveryToken() throws Exception {
        TestSupport.login(app, "13900000003", "abc123");
        String authToken = SharedPrefUtils.getSpInstance().getProp(app, "AuthToken");
        launcher();

        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(app.getPackageName() + ".push.action.REGISTRATION_ID", registration.getAction());
        deliver(registration);
        String token = registration.getStringExtra("push_adtoken");
        assertEquals(token, SharedPrefUtils.getSpInstance().getProp(app, "deliveryToken"));
        TestSupport.waitUntil(() -> token.equals(MetroServer.of(app).user("13900000003").deliveryToken));
        assertEquals(authToken, SharedPrefUtils.getSpInstance().getProp(app, "AuthToken"));
    }

    /** The app's launcher screen, which starts the push SDK. */
    private void launcher() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
    }

    /** The launcher, then the main screen as the launcher opens it, once its start-up calls are answered. */
    private void openMain() throws Exception {
        launcher();
        TestSupport.main();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The push server sends the message; its notification from the push SDK is tapped. The app's notification shown, if any. */
    private Notification push(String id, String title, String content) throws Exception {
        shadowOf(app).clearStartedServices();
        AliPushInterface.receive(4, "{\"k\":\"" + id + "\",\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"content\":\"" + content + "\"}");
        notifications().getNotification(id.hashCode()).contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedService();
        assertEquals(NotificationTapService.class.getName(), app.getPackageManager().resolveService(tap, 0).serviceInfo.name);
        Robolectric.buildService(NotificationTapService.class, tap).create().startCommand(0, 1);
        deliver(shadowOf(app).getNextStartedService());
        return notifications().getNotification(0);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void pushedMessagesFromTheLauncherBecomeNotificationsThatOpenTheirReminderAndALogoutSignsOut() throws Exception {
        TestSupport.login(app, "13900000004", "abc123");
        openMain();
        for (String id : new String[]{"1", "2"}) {
            Notification notification = push("travelReminder_" + id, "出行提醒", "列车即将出发");
            assertEquals("出行提醒", notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("列车即将出发", notification.extras.getString(Notification.EXTRA_TEXT));
            notification.contentIntent.send();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(TripRemindDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(id, opened.getStringExtra("PARCELABLE"));
        }

        push("pushLogout_1", "下线通知", "您的账号已在其他设备登录");
        assertEquals("您的账号已在其他设备登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("", SharedPrefUtils.getSpInstance().getProp(app, "AuthToken"));
        TestSupport.logout();
        openMain();
        assertFalse(AppConfig.isUserLogin());
    }

    @Test
    public void noNotificationWhenTheUserTurnedPushesOff() throws Exception {
        TestSupport.login(app, "13900000004", "abc123");
        MetroServer.of(app).user("13900000004").push = JSONObject.parseObject("{\"allowed\":\"0\"}");
        openMain();
        assertNull(push("tosPush_1", "新线开通", "欢迎体验新线路"));
    }

    @Test
    public void quietHoursHoldBackPushesOnlyInsideTheirWindow() throws Exception {
        TestSupport.login(app, "13900000006", "abc123");
        Calendar now = Calendar.getInstance();
        // A window that holds now, then one running over midnight (start after end) that leaves now out.
        MetroServer.of(app).user("13900000006").push = quiet(now, -1, 1);
        openMain();
        assertNull(push("tosPush_1", "新线开通", "欢迎体验新线路"));
        MetroServer.of(app).user("13900000006").push = quiet(now, 2, -1);
        openMain();
        assertEquals("新线开通", push("tosPush_2", "新线开通", "欢迎体验新线路").extras.getString(Notification.EXTRA_TITLE));
    }

    /** Push settings with quiet hours from now + startHours to now + endHours. */
    private static JSONObject quiet(Calendar now, int startHours, int endHours) {
        return JSONObject.parseObject(String.format("{\"allowed\":\"1\",\"noDisturb\":\"1\",\"startTime\":\"%s\",\"endTime\":\"%s\"}",
                hour(now, startHours), hour(now, endHours)));
    }

    private static String hour(Calendar now, int hours) {
        Calendar c = (Calendar) now.clone();
        c.add(Calendar.HOUR_OF_DAY, hours);
        return String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }
}
