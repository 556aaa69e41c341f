/*
 * Stand-in for the H5 container's page: an android WebView showing the bundle's url. Page events
 * (h5PageFinished, h5PageReceivedTitle) and the page's bridge calls, made from JavaScript as
 * H5Bridge.call(action, paramsJson, callbackName), go to the registered plugins; a plugin's result
 * is passed to the page's callback function. A bridge call runs only when the JS-API permission
 * manager allows the action to the page; else the callback gets {"error":"forbidden"}.
 */
package com.alipay.mobile.h5container.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.nebula.permission.H5PermissionManager;
import com.alipay.mobile.nebula.permission.H5PermissionManagerImpl;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.webview.APWebView;

public class H5Page {
    private final WebView mView;
    private final APWebView mWebView;
    private final H5PluginManager mPluginManager = new H5PluginManager();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public H5Page(Activity activity, H5Bundle bundle, H5UaProvider uaProvider) {
        mView = new WebView(activity);
        mWebView = new APWebView(mView);
        WebSettings settings = mView.getSettings();
        settings.setJavaScriptEnabled(true);
        if (uaProvider != null) {
            settings.setUserAgentString(uaProvider.getUa(settings.getUserAgentString()));
        }
        mView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                send("h5PageFinished", null, null);
            }
        });
        mView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                send("h5PageReceivedTitle", null, null);
            }
        });
        mView.addJavascriptInterface(new Bridge(), "H5Bridge");
        mView.loadUrl(bundle.getParams().getString("url"));
    }

    public class Bridge {
        @JavascriptInterface
        public void call(String action, String params, String callback) {
            mMain.post(() -> {
                if (permitted(action)) {
                    send(action, params, callback);
                } else if (callback != null) {
                    mView.evaluateJavascript(callback + "({\"error\":\"forbidden\"})", null);
                }
            });
        }
    }

    /** An action with no permission level is open to every page; else the page's domain must be on its whitelist. */
    private boolean permitted(String action) {
        H5PermissionManager manager = H5PermissionManagerImpl.getInstance();
        return "level_none".equals(manager.getAliLevel(action)) || manager.urlInWhiteList(action, mView.getUrl());
    }

    private void send(String action, String params, String callback) {
        mPluginManager.dispatch(new H5Event(action, JSON.parseObject(params)), result -> {
            if (callback != null) {
                mMain.post(() -> mView.evaluateJavascript(callback + "(" + result.toJSONString() + ")", null));
            }
            return true;
        });
    }

    public APWebView getWebView() {
        return mWebView;
    }

    public View getContentView() {
        return mView;
    }

    public H5PluginManager getPluginManager() {
        return mPluginManager;
    }

    public String getTitle() {
        return mView.getTitle();
    }

    public void exitPage() {
        mView.destroy();
    }
}
