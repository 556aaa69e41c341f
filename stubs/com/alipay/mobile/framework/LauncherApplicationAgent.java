/* Stand-in for the host framework's application agent: keeps the Application and the host's service context. */
package com.alipay.mobile.framework;

import android.app.Application;

public class LauncherApplicationAgent {
    private static LauncherApplicationAgent sInstance;
    private final Application mApplication;
    private final MicroApplicationContext mMicroApplicationContext = new MicroApplicationContext();

    public LauncherApplicationAgent(Application application, Object bundleManager) {
        mApplication = application;
        sInstance = this;
    }

    public static LauncherApplicationAgent getInstance() {
        return sInstance;
    }

    public void preInit() {
    }

    public void postInit() {
    }

    public Application getApplicationContext() {
        return mApplication;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return mMicroApplicationContext;
    }

    /** A filter of uncaught exceptions; the stand-in installs none. */
    public static abstract class StandardExceptionHandlerAgent {
        public abstract boolean filter(Throwable e);
    }
}
