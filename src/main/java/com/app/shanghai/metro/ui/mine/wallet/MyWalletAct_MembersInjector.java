/*
 * Dagger members injector for MyWalletAct. It fills the activity's mPresenter field with an
 * instance from the presenter provider.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletAct_MembersInjector implements MembersInjector<MyWalletAct> {
    private final Provider<MyWalletPresenter> mPresenterProvider;

    public MyWalletAct_MembersInjector(Provider<MyWalletPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static MembersInjector<MyWalletAct> create(Provider<MyWalletPresenter> mPresenterProvider) {
        return new MyWalletAct_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyWalletAct instance) {
        // Rejects a null activity with a NullPointerException before reading the provider. A new
        // presenter is taken from the provider on each injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    /**
     * Static variant that sets the same field but skips the null check on the instance.
     */
    public static void injectMPresenter(MyWalletAct instance, Provider<MyWalletPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
