/*
 * Dagger factory that makes a DataService by calling ApiModule.provideDataService with a Context
 * taken from contextProvider. It caches nothing itself; DaggerApplicationComponent wraps it in
 * DoubleCheck, which keeps the first result.
 */
package com.app.shanghai.metro.internal.modules;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideDataServiceFactory
        implements Factory<DataService> {
    private final ApiModule module;

    private final Provider<Context> contextProvider;

    public ApiModule_ProvideDataServiceFactory(
            ApiModule module, Provider<Context> contextProvider) {
        // These asserts only run when assertions are enabled; otherwise a null argument is stored
        // and get() later throws NullPointerException.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public DataService get() {
        // Each call asks contextProvider for the Context again, and a null DataService is turned
        // into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideDataService(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataService> create(ApiModule module, Provider<Context> contextProvider) {
        return new ApiModule_ProvideDataServiceFactory(module, contextProvider);
    }
}
