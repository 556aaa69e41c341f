package com.app.shanghai.metro.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.mobile.h5container.api.H5Page;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5ActivitiesActivityTest {
    public static final String URL = MetroServer.BASE_URL + "/h5/open-day.html";

    /** The H5 page the app opens for a title and url, as NavigateManager starts it. */
    public static H5ActivitiesActivity open(String title) {
        return TestSupport.open(H5ActivitiesActivity.class, home -> NavigateManager.startH5PageAct(home, title, URL));
    }

    public static WebView web(Activity page) {
        return (WebView) ((FrameLayout) page.findViewById(R.id.fl_webview_content)).getChildAt(0);
    }

    /** The page calls the bridge (H5Bridge.call) with its callback function cb. */
    public static void call(WebView web, String action, String params) {
        ((H5Page.Bridge) shadowOf(web).getJavascriptInterface("H5Bridge")).call(action, params, "cb");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the page's callback gets this answer. */
    public static void answered(WebView web, String script) {
        TestSupport.waitUntil(() -> script.equals(shadowOf(web).getLastEvaluatedJavascript()));
    }

    @Test
    public void showsThePageAndAnswersItsBridgeCalls() throws Exception {
        H5ActivitiesActivity page = open("地铁开放日");
        WebView web = web(page);
        assertEquals("地铁开放日", ((TextView) page.findViewById(R.id.tv_center_title)).getText().toString());
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        call(web, "getLocation", "{}");
        answered(web, "cb({\"Latitude\":31.233,\"Longitude\":121.475})");

        call(web, "login", "{\"type\":\"url\",\"url\":\"" + URL + "?signed=1\"}");
        TestSupport.follow(page, UserLoginActivity.class);
        TestSupport.login(page, "13800000133", "abc123");
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        assertEquals(URL + "?signed=1", shadowOf(web).getLastLoadedUrl());
        call(web, "getToken", "{\"type\":\"login\"}");
        answered(web, "cb({\"token\":\"" + AppConfig.getAuthToken() + "\"})");
        // a login call without a type, once logged in, leaves the page as it is
        call(web, "login", "{}");
        assertEquals(URL + "?signed=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theTokenGoesOnlyToPagesOnTheHostThePageWasOpenedFor() throws Exception {
        TestSupport.login(org.robolectric.RuntimeEnvironment.getApplication(), "13800000134", "abc123");
        WebView web = web(open("地铁开放日"));
        call(web, "getToken", "{}");
        answered(web, "cb({\"token\":\"" + AppConfig.getAuthToken() + "\"})");
        // a link on the page leads to another site, which asks for the token
        web.loadUrl("https://other.example.org/");
        ((H5Page.Bridge) shadowOf(web).getJavascriptInterface("H5Bridge")).call("getToken", "{}", "other");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(web).getLastEvaluatedJavascript().startsWith("other("));
    }

    /** The page has loaded; its script answers whether it has share content. */
    private static void finished(WebView web, String hasShare) {
        shadowOf(web).getWebViewClient().onPageFinished(web, URL);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(hasShare);
    }

    @Test
    public void shareIsShownOnlyOnAPageThatHasShareContent() {
        H5ActivitiesActivity page = open("地铁开放日");
        TextView share = page.findViewById(R.id.tv_Right_Title);
        assertEquals("分享", share.getText().toString());
        finished(web(page), "true");
        assertEquals(View.VISIBLE, share.getVisibility());
        finished(web(page), "false");
        assertEquals(View.GONE, share.getVisibility());
    }

    @Test
    public void withoutNetworkShowsTheNoNetworkView() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        H5ActivitiesActivity page = open("地铁开放日");
        FrameLayout content = page.findViewById(R.id.fl_webview_content);
        assertEquals(1, content.getChildCount());
        assertEquals("网络不可用，点击重试", ((TextView) content.findViewById(R.id.tv_network_error)).getText().toString());
    }
}
