package com.alipay.mobile.nebula.permission;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5PermissionManagerImplTest {

    @Test
    public void bridgeActionRunsOnlyForPagesOnItsWhitelist() {
        H5PermissionManagerImpl.getInstance().putOnLineConfig("{\"scan\":{\"level\":\"high\",\"whitelist\":[\"metro.example.com\"]}}");
        assertEquals("cb({\"done\":true})", callScan("https://m.metro.example.com/activity"));
        assertEquals("cb({\"error\":\"forbidden\"})", callScan("https://other.example.org/activity"));
    }

    /** The script the page gets back after calling the "scan" bridge action. */
    private static String callScan(String url) {
        H5Bundle bundle = new H5Bundle();
        bundle.getParams().putString("url", url);
        H5Page page = new H5Page(Robolectric.setupActivity(Activity.class), bundle, null);
        page.getPluginManager().register(new H5SimplePlugin() {
            @Override
            public void onPrepare(H5EventFilter filter) {
                filter.addAction("scan");
            }

            @Override
            public boolean handleEvent(H5Event event, H5BridgeContext context) {
                JSONObject result = new JSONObject();
                result.put("done", true);
                return context.sendBridgeResult(result);
            }
        });
        page.new Bridge().call("scan", "{}", "cb");
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) page.getContentView()).getLastEvaluatedJavascript();
    }
}
