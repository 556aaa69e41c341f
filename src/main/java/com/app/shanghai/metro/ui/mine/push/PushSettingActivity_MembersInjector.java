/*
 * Dagger members injector that sets the activity's @Inject presenter field from a provider.
 * injectMembers throws NullPointerException for a null activity and otherwise takes a value from
 * the provider on each call. The static injectMPresenter does the same assignment without the null
 * check.
 */
package com.app.shanghai.metro.ui.mine.push;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSettingActivity_MembersInjector implements MembersInjector<PushSettingActivity> {
	private final Provider<PushSettingPresenter> mPresenterProvider;

	public PushSettingActivity_MembersInjector(Provider<PushSettingPresenter> mPresenterProvider) {
		// This is a Java assert, so the null check runs only when assertions are enabled.
		assert mPresenterProvider != null;
		this.mPresenterProvider = mPresenterProvider;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	public static MembersInjector<PushSettingActivity> create(Provider<PushSettingPresenter> mPresenterProvider) {
		return new PushSettingActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(PushSettingActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			instance.mPresenter = this.mPresenterProvider.get();
		}
	}

	public static void injectMPresenter(PushSettingActivity instance, Provider<PushSettingPresenter> mPresenterProvider) {
		instance.mPresenter = mPresenterProvider.get();
	}
}
