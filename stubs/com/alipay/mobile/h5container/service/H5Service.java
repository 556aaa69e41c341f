/*
 * Stand-in for the H5 container service: createPage shows the bundle's url in an android WebView
 * (its user agent from the registered H5UaProvider); startPage, which needs the host's own page
 * container, is only logged.
 */
package com.alipay.mobile.h5container.service;

import android.app.Activity;
import android.util.Log;

import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5UaProvider;

import java.util.HashMap;
import java.util.Map;

public class H5Service {
    private final ProviderManager mProviderManager = new ProviderManager();

    public H5Page createPage(Activity activity, H5Bundle bundle) {
        return new H5Page(activity, bundle, (H5UaProvider) mProviderManager.getProvider(H5UaProvider.class.getName()));
    }

    public void startPage(Object app, H5Bundle bundle) {
        Log.i("H5Service", "startPage " + bundle.getParams().getString("url"));
    }

    public ProviderManager getProviderManager() {
        return mProviderManager;
    }

    public static class ProviderManager {
        private final Map<String, Object> mProviders = new HashMap<>();

        public void setProvider(String name, Object provider) {
            mProviders.put(name, provider);
        }

        public Object getProvider(String name) {
            return mProviders.get(name);
        }
    }
}
