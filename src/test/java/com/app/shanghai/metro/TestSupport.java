package com.app.shanghai.metro;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.app.shanghai.metro.bean.MetroQrCodeInfo;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.input.CollectLineReq;
import com.app.shanghai.metro.input.PostCollectionLine;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.collectLineRes;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import metroserver.MetroServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /** Screens of earlier tests stay subscribed to the static event bus: a test whose screens post events starts with a new bus. */
    public static void newEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** ButterKnife drops a click until the one before it is handled on the main looper, which an earlier test may have left undone. */
    public static void newClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Backend calls and timers on RxJava's schedulers and Glide's image loads, which screens of an earlier test may have
     * left running, end here: each would otherwise deliver its answer to a later test's main looper. RxJava's threads of
     * this sandbox (they carry its class loader) end with their shut-down schedulers; Glide's pools finish their loads, and
     * the next load makes a new Glide.
     */
    public static void endBackgroundWork() throws Exception {
        Schedulers.shutdown();
        for (Thread each : Thread.getAllStackTraces().keySet()) {
            if (each.getName().startsWith("Rx") && each.getContextClassLoader() == TestSupport.class.getClassLoader()) {
                each.join();
            }
        }
        Schedulers.start();
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        if (glide.get(null) != null) {
            Object jobs = field(field(glide.get(null), "engine"), "engineJobFactory");
            for (String name : new String[] {"diskCacheService", "sourceService"}) {
                ExecutorService loads = (ExecutorService) field(jobs, name);
                loads.shutdown();
                loads.awaitTermination(1, TimeUnit.MINUTES);
            }
            glide.set(null, null);
            Field forApplication = RequestManagerRetriever.class.getDeclaredField("applicationManager");
            forApplication.setAccessible(true);
            forApplication.set(RequestManagerRetriever.get(), null);
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The Intent that a NavigateManager start method builds when a screen calls it (a plain activity stands for the screen). */
    public static Intent intentOf(Consumer<Activity> start) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    /** Starts, as the host does, the activity of the given type that {@code from} has just asked for, with the Intent it built. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts, as the host does, the screen of this type that a NavigateManager start method opens for its caller. */
    public static <T extends Activity> T open(Class<T> type, Consumer<Activity> start) {
        Activity caller = Robolectric.setupActivity(Activity.class);
        start.accept(caller);
        return follow(caller, type);
    }

    /** Taps the view and starts, as the host does, the screen of this type that the tap opens. */
    public static <T extends Activity> T tap(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return follow(from, type);
    }

    /** Taps the view and confirms the dialog the tap opens. */
    public static void confirm(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    /** Waits for a shown dialog with this title and message (others, such as a pop-up banner, may show above it). */
    public static Dialog dialog(String title, String message) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog each : ShadowDialog.getShownDialogs()) {
                TextView shownTitle = each.findViewById(R.id.tv_title), shownMessage = each.findViewById(R.id.tv_msg);
                if (each.isShowing() && shownTitle != null && shownMessage != null && title.equals(shownTitle.getText().toString())
                        && message.equals(shownMessage.getText().toString())) {
                    found[0] = each;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The main screen as the launcher opens it, the user having allowed what it asks for. */
    public static MainActivity main() throws Exception {
        allowPermissions();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The main screen on its mine tab (tab 4), opened as the user opens it. */
    public static MainActivity mineTab() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tab5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The user drags the list up past its end, to load more. */
    public static void pullUp(View layout) {
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 1500, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, 100, 1500 - 100 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, 100, 500, 0));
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

    /** Types the phone into the form, asks with the button for a code and, once it is sent, types the code the backend sent. */
    public static void phoneAndCode(Activity form, int send, String phone) {
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        form.findViewById(send).performClick();
        waitUntil(() -> !form.findViewById(send).isEnabled());
        ((EditText) form.findViewById(R.id.et_code)).setText(MetroServer.of(form).lastSmsCode(phone));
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

    /** The logged-in user has set, as the route detail screen sets it, a reminder for 人民广场 → 陆家嘴 by line 2 leaving at departureTime ("yyyy-MM-dd HH:mm"). */
    public static void remind(Context ctx, String departureTime) throws Exception {
        String op = MetroApiService.class.getMethod("collectionCollectlinePostNew", PostCollectionLine.class).getAnnotation(OperationType.class).value();
        lineCollectDetailRes route = JSON.parseObject("{transitInfo:'地铁2号线',duration:'420',cost:'3.0',walkingDistance:'0.0',lineStr:'02|',segmentList:[{distance:'0.0',"
                + "duration:'0',entranceName:'1号口',exitName:'1号口',buslineList:[{departureStop:'人民广场',arrivalStop:'陆家嘴',nameShort:'地铁2号线',"
                + "lastStName:'张江高科',startTime:'',endTime:'',lineNo:'02',isMetro:'1',viaNum:'1',viaStopsList:[{viaName:'南京东路'}]}]}]}", lineCollectDetailRes.class);
        Map<String, String> headers = new HashMap<>();
        headers.put("authToken", AppConfig.getAuthToken());
        MetroServer.of(ctx).call(op, new PostCollectionLine(new CollectLineReq("人民广场 → 陆家嘴", "地铁2号线", route, "1", "30", departureTime, "02")), headers, collectLineRes.class);
    }
}
