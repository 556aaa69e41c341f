/*
 * Stand-in for the host framework's upgrade service: shows the upgrade prompt as an AlertDialog; the
 * download and the caches of upgrade info are only logged.
 */
package com.alipay.mobile.android.security.upgrade.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

public class UpdateServices {
    private static final String TAG = "UpdateServices";

    public boolean isUpdating() {
        return false;
    }

    public void alert(Activity activity, Drawable icon, String title, String msg, String positive,
                      DialogInterface.OnClickListener positiveListener, String negative,
                      DialogInterface.OnClickListener negativeListener, DialogInterface.OnKeyListener keyListener,
                      boolean cancelable, Bundle extra) {
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(msg)
                .setPositiveButton(positive, positiveListener).setNegativeButton(negative, negativeListener)
                .setOnKeyListener(keyListener).setCancelable(cancelable).show();
    }

    public void update(String downloadUrl, String md5, boolean silent, Bundle extra) {
        Log.i(TAG, "download " + downloadUrl);
    }

    public void reInitUpdateDialog() {
    }

    public void updateCacheJustForRetry(ClientUpgradeRes res) {
        Log.i(TAG, "retry cache " + res.upgradeVersion);
    }

    public void updateUpgradeInfoCacheForSilent(ClientUpgradeRes res) {
        Log.i(TAG, "silent cache " + res.upgradeVersion);
    }
}
