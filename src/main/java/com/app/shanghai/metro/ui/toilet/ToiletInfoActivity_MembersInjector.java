/*
 * Dagger members injector that fills the `@Inject` presenter field of `ToiletInfoActivity` from a
 * `Provider`. `injectMembers` is the path used for a whole instance, and the static helper
 * performs the same single assignment. The provider's `get` is called again on every injection, so
 * any reuse of the presenter depends on that provider.
 */
package com.app.shanghai.metro.ui.toilet;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToiletInfoActivity_MembersInjector implements MembersInjector<ToiletInfoActivity> {
    private final Provider<ToiletInfoPresenter> mToiletInfoPresenterProvider;

    public ToiletInfoActivity_MembersInjector(
            Provider<ToiletInfoPresenter> mToiletInfoPresenterProvider) {
        assert mToiletInfoPresenterProvider != null;
        this.mToiletInfoPresenterProvider = mToiletInfoPresenterProvider;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static MembersInjector<ToiletInfoActivity> create(Provider<ToiletInfoPresenter> mToiletInfoPresenterProvider) {
        return new ToiletInfoActivity_MembersInjector(mToiletInfoPresenterProvider);
    }

    @Override
    public void injectMembers(ToiletInfoActivity instance) {
        // A null instance is rejected before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mToiletInfoPresenter = mToiletInfoPresenterProvider.get();
    }

    public static void injectMToiletInfoPresenter(
            ToiletInfoActivity instance, Provider<ToiletInfoPresenter> mToiletInfoPresenterProvider) {
        // Unlike `injectMembers`, this does not check the instance for null first.
        instance.mToiletInfoPresenter = mToiletInfoPresenterProvider.get();
    }
}
