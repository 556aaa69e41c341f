package com.app.shanghai.metro;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import metroserver.MetroServer;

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
}
