/*
 * Singleton-scoped root Dagger component built from ApplicationModule and ApiModule; its three
 * provision methods are the only bindings that components depending on it can use.
 */
package com.app.shanghai.metro.internal.components;

import android.content.Context;
import android.view.LayoutInflater;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.modules.ApiModule;
import com.app.shanghai.metro.internal.modules.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, ApiModule.class})
public interface ApplicationComponent {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    Context context();

    LayoutInflater getLayoutInflater();

    // Returns the single DataService this component keeps.
    DataService getDataService();
}
