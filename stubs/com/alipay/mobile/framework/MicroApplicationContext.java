/*
 * Stand-in for the host framework's service context: finds a service by its class name and keeps one
 * instance of each; shows toasts; progress dialogs and the running app are not hosted here.
 */
package com.alipay.mobile.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class MicroApplicationContext {
    private static final String TAG = "MicroApplicationContext";
    private final Map<String, Object> mServices = new HashMap<>();

    public synchronized Object findServiceByInterface(String className) {
        Object service = mServices.get(className);
        if (service == null) {
            try {
                service = Class.forName(className).newInstance();
            } catch (Exception e) {
                Log.w(TAG, "no service " + className);
                return null;
            }
            mServices.put(className, service);
        }
        return service;
    }

    public Object getExtServiceByInterface(String className) {
        return findServiceByInterface(className);
    }

    public void Toast(String msg, int duration) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(
                LauncherApplicationAgent.getInstance().getApplicationContext(), msg, duration).show());
    }

    public void showProgressDialog(String msg) {
        Log.i(TAG, "progress: " + msg);
    }

    public void dismissProgressDialog() {
        Log.i(TAG, "progress dismissed");
    }

    public Object findTopRunningApp() {
        return null;
    }
}
