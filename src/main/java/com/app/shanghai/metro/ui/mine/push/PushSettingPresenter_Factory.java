/*
 * Dagger factory for the presenter. Each get() builds a new presenter with a DataService taken
 * from the provider at that moment. It then runs the members injector on the new presenter before
 * returning it. create is a static shorthand for the constructor, whose null checks are Java
 * asserts that run only when assertions are enabled.
 */
package com.app.shanghai.metro.ui.mine.push;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PushSettingPresenter_Factory implements Factory<PushSettingPresenter> {
	private final MembersInjector<PushSettingPresenter> pushSettingPresenterMembersInjector;

	private final Provider<DataService> dataServiceProvider;

	public PushSettingPresenter_Factory(MembersInjector<PushSettingPresenter> pushSettingPresenterMembersInjector, Provider<DataService> dataServiceProvider) {
		assert pushSettingPresenterMembersInjector != null;
		this.pushSettingPresenterMembersInjector = pushSettingPresenterMembersInjector;
		assert dataServiceProvider != null;
		this.dataServiceProvider = dataServiceProvider;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	@Override
	public PushSettingPresenter get() {
		return MembersInjectors.injectMembers(
				pushSettingPresenterMembersInjector, new PushSettingPresenter(dataServiceProvider.get()));
	}

	public static Factory<PushSettingPresenter> create(MembersInjector<PushSettingPresenter> pushSettingPresenterMembersInjector, Provider<DataService> dataServiceProvider) {
		return new PushSettingPresenter_Factory(pushSettingPresenterMembersInjector, dataServiceProvider);
	}
}
