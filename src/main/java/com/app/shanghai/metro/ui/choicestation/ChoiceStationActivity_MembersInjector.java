/*
 * Dagger members injector that sets ChoiceStationActivity.mPresenter from a Provider.
 * injectMembers rejects a null activity with NullPointerException, while the static
 * injectMPresenter assigns without that check. Each call asks the provider again, so sharing of
 * presenter instances depends on how the provider is scoped.
 */
package com.app.shanghai.metro.ui.choicestation;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceStationActivity_MembersInjector
        implements MembersInjector<ChoiceStationActivity> {
    private final Provider<ChoiceStationPresenter> mPresenterProvider;

    public ChoiceStationActivity_MembersInjector(
            Provider<ChoiceStationPresenter> mPresenterProvider) {
        // Checked only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static MembersInjector<ChoiceStationActivity> create(
            Provider<ChoiceStationPresenter> mPresenterProvider) {
        return new ChoiceStationActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChoiceStationActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter must be in place before the activity uses mPresenter.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            ChoiceStationActivity instance, Provider<ChoiceStationPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
