package com.app.shanghai.metro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.app.shanghai.metro.bean.MetroQrCodeInfo;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import metroserver.MetroServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Small helpers shared by the jobs' tests. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (backend answers arrive there from io threads). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The user has allowed every permission the app asks for, so no system prompt waits for an answer. */
    public static void allowPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Starts, as the host does, the activity of the given type that {@code from} has just asked for, with the Intent it built. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The main screen on its mine tab (tab 4), opened as the user opens it. */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The texts of the shown TextViews under the view, in order, one a line (lays it out first, as a frame would). */
    public static String shownTexts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** A user with this phone and password exists in the backend and the app's session is logged in, as after a password login. */
    public static void login(Context ctx, String phone, String password) throws Exception {
        String userInfo = MetroApiService.class.getMethod("userGetuserinfoGet").getAnnotation(OperationType.class).value();
        String token = MetroServer.of(ctx).signIn(phone, password);
        Map<String, String> headers = new HashMap<>();
        headers.put("authToken", token);
        AppConfig.setAuthToken(token);
        AppConfig.setUserLogin(true);
        AppConfig.setUserInfoRes((GetUserInfoRes) MetroServer.of(ctx).call(userInfo, null, headers, GetUserInfoRes.class));
        SharedPrefUtils.getSpInstance().putProp(ctx, "AuthToken", token);
        SharedPrefUtils.getSpInstance().putProp(ctx, "isQuickLogin", "0");
        SharedPrefUtils.getSpInstance().putProp(ctx, "userMobile", phone);
    }

    /** The app's in-memory session is static: a test that needs no user starts with this. */
    public static void logout() {
        AppConfig.setAuthToken("");
        AppConfig.setDeliveryToken("");
        AppConfig.setUserLogin(false);
        AppConfig.setUserInfoRes(null);
    }

    /** The ride-code engine holds a code sealed with this process key, as after a fetch from the backend. */
    public static void rideCode(String processKey) {
        MetroQrCodeInfo info = new MetroQrCodeInfo();
        info.setBluetoothAddress("139000000150");
        info.setProcessKey(processKey);
        MetroQrCodeOperator.refreshQrCode(info);
    }
}
