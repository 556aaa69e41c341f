/*
 * Implements ApplicationComponent by wiring module factories into providers once, when the
 * component is constructed. Builder collects the two modules: ApplicationModule is required and
 * ApiModule gets a default. The constructor then calls initialize, which wraps each factory in
 * DoubleCheck, so every provider creates its value on the first get() and returns that same
 * instance afterwards. The DataService and LayoutInflater providers take the context provider as
 * input, so all three share one Context.
 */
package com.app.shanghai.metro.internal.components;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.modules.ApiModule;
import com.app.shanghai.metro.internal.modules.ApiModule_ProvideDataServiceFactory;
import com.app.shanghai.metro.internal.modules.ApplicationModule;
import com.app.shanghai.metro.internal.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.app.shanghai.metro.internal.modules.ApplicationModule_ProvideLayoutInflaterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Set only in initialize; the two other providers and context() read it.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<DataService> provideDataServiceProvider;

    private Provider<LayoutInflater> provideLayoutInflaterProvider;

    private DaggerApplicationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: provideApplicationContextProvider is assigned first because the next two
     * factories are created with it; assigning it later would hand them a null provider.
     */
    private void initialize(final Builder builder) {
        this.provideApplicationContextProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

        this.provideDataServiceProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideDataServiceFactory.create(
                                builder.apiModule, provideApplicationContextProvider));

        this.provideLayoutInflaterProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideLayoutInflaterFactory.create(
                                builder.applicationModule, provideApplicationContextProvider));
    }

    @Override
    public Context context() {
        return provideApplicationContextProvider.get();
    }

    @Override
    public DataService getDataService() {
        // The first call builds the DataService from context(); later calls return that same
        // object.
        return provideDataServiceProvider.get();
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return provideLayoutInflaterProvider.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private ApiModule apiModule;

        private Builder() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * Example: builder().applicationModule(m).build() succeeds with a new ApiModule, while
         * builder().build() throws IllegalStateException naming ApplicationModule.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(
                        ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // checkNotNull rejects null here, so the null check in build() only catches a module
            // that was never set.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Optional; when it is skipped, build() creates a default ApiModule.
         */
        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }
    }
}
