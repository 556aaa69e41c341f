/*
 * Stand-in for the host framework's launcher activity: shows the app's splash layout and creates the
 * activity agent that the manifest's meta-data "launcher_activity_agent" names, calling its
 * preInit(activity) and postInit(activity).
 */
package com.alipay.mobile.quinox;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.framework.LauncherActivityAgent;

public class LauncherActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("activity_splash", "layout", getPackageName()));
        try {
            LauncherActivityAgent agent = (LauncherActivityAgent) Class.forName(
                    LauncherApplication.metaData(this, "launcher_activity_agent")).newInstance();
            agent.preInit(this);
            agent.postInit(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
