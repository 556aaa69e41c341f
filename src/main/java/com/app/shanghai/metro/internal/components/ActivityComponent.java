/*
 * Activity-scoped Dagger component that depends on ApplicationComponent and uses ActivityModule;
 * it is package-private, and DataServiceComponent extends it.
 */
package com.app.shanghai.metro.internal.components;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.internal.modules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
interface ActivityComponent {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    /**
     * Returns the Activity that ActivityModule was built with.
     */
    Activity activity();
}
