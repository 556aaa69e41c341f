/*
 * Copies dynamic-release settings carried as Intent extras into the private SharedPreferences file
 * "DynamicReleaseTools". run() checks five keys in a fixed sequence. It opens the preferences file
 * lazily, the first time any handled extra is present, and reuses that handle for the rest. Each
 * key is written with apply() only when its new value differs from the stored one, so repeating
 * the same broadcast writes nothing.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

final class ConfigSyncTask implements Runnable
{
    final Intent intent;
    final Context context;
    final SyncConfigReceiver receiver;

    ConfigSyncTask(SyncConfigReceiver receiver, Intent intent, Context context)
    {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    public final void run()
    {
        // Stays null when the intent carries none of the handled extras, so in that case no
        // preferences file is opened.
        SharedPreferences sharedpreferences = null;
        if(intent.hasExtra("dynamic_release_rpc"))
        {
            String s = intent.getStringExtra("dynamic_release_rpc");
            sharedpreferences = context.getSharedPreferences("DynamicReleaseTools", 0);
            // When the key is absent, the stored value is compared against "getDynamicResource",
            // so sending exactly that string on a fresh install writes nothing. Unlike the later
            // string keys, a null or empty value is still stored here.
            if(!TextUtils.equals(s, sharedpreferences.getString("dynamic_release_rpc", "getDynamicResource")))
                sharedpreferences.edit().putString("dynamic_release_rpc", s).apply();
        }
        long l;
        if(intent.hasExtra("dynamic_release_duration"))
        {
            // Both the extra and the stored value fall back to ReleaseConfig.killDelayMillis, so a
            // duration equal to that default on both sides leaves the file untouched.
            l = intent.getLongExtra("dynamic_release_duration", ReleaseConfig.killDelayMillis);
            if(sharedpreferences == null)
                sharedpreferences = context.getSharedPreferences("DynamicReleaseTools", 0);
            if(l != sharedpreferences.getLong("dynamic_release_duration", ReleaseConfig.killDelayMillis))
                sharedpreferences.edit().putLong("dynamic_release_duration", l).apply();
        }
        if(intent.hasExtra("hotpatch_issue_desc"))
        {
            String s1 = intent.getStringExtra("hotpatch_issue_desc");
            // Null or empty descriptions are dropped rather than stored, so an existing
            // description can't be cleared through this extra.
            if(!TextUtils.isEmpty(s1))
            {
                if(sharedpreferences == null)
                    sharedpreferences = context.getSharedPreferences("DynamicReleaseTools", 0);
                if(!TextUtils.equals(s1, sharedpreferences.getString("hotpatch_issue_desc", null)))
                    sharedpreferences.edit().putString("hotpatch_issue_desc", s1).apply();
            }
        }
        if(intent.hasExtra("rollback_dynamicrelease_proto"))
        {
            boolean flag = intent.getBooleanExtra("rollback_dynamicrelease_proto", false);
            if(sharedpreferences == null)
                sharedpreferences = context.getSharedPreferences("DynamicReleaseTools", 0);
            if(flag != sharedpreferences.getBoolean("rollback_dynamicrelease_proto", false))
                sharedpreferences.edit().putBoolean("rollback_dynamicrelease_proto", flag).apply();
        }
        if(intent.hasExtra("dynamicrelease_start_strategy"))
        {
            String s2 = intent.getStringExtra("dynamicrelease_start_strategy");
            if(!TextUtils.isEmpty(s2))
            {
                if(sharedpreferences == null)
                    sharedpreferences = context.getSharedPreferences("DynamicReleaseTools", 0);
                if(!TextUtils.equals(s2, sharedpreferences.getString("dynamicrelease_start_strategy", null)))
                    sharedpreferences.edit().putString("dynamicrelease_start_strategy", s2).apply();
            }
        }
        if(sharedpreferences != null)
            sharedpreferences.edit().commit();
    }
}
