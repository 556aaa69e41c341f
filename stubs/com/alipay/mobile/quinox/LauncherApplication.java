/*
 * Stand-in for the host framework's Application: creates the application agent that the manifest's
 * meta-data "launcher_application_agent" names and calls its preInit() and postInit().
 */
package com.alipay.mobile.quinox;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class LauncherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            LauncherApplicationAgent agent = (LauncherApplicationAgent) Class.forName(metaData(this, "launcher_application_agent"))
                    .getConstructor(Application.class, Object.class).newInstance(this, null);
            agent.preInit();
            agent.postInit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A meta-data value of the manifest's application. */
    static String metaData(Context context, String name) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
