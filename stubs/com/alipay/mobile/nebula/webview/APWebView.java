/* Stand-in for the H5 container's web view: the calls the app makes, on an android WebView. */
package com.alipay.mobile.nebula.webview;

import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class APWebView {
    private final WebView mWebView;

    public APWebView(WebView webView) {
        mWebView = webView;
    }

    public WebSettings getSettings() {
        return mWebView.getSettings();
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public String getUrl() {
        return mWebView.getUrl();
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        mWebView.evaluateJavascript(script, callback);
    }

    public APHitTestResult getHitTestResult() {
        WebView.HitTestResult result = mWebView.getHitTestResult();
        return result == null ? null : new APHitTestResult(result.getType(), result.getExtra());
    }
}
