/*
 * Supplies the current Activity to activity-scoped components; one module instance is made per
 * Activity.
 */
package com.app.shanghai.metro.internal.modules;

import android.app.Activity;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.internal.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @PerActivity
    @Provides
    Activity activity() {
        return this.activity;
    }
}
