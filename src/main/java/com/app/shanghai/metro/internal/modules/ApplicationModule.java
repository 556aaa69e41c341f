/*
 * Dagger module holding the Context given at startup and deriving the LayoutInflater from it.
 */
package com.app.shanghai.metro.internal.modules;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return this.context;
    }

    @Provides
    @Singleton
    LayoutInflater provideLayoutInflater(Context context) {
        // context here is the value of provideApplicationContext, as DaggerApplicationComponent
        // wires it.
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
