/*
 * Declares the contract between the cash-pledge detail screen and its presenter: the view receives
 * display callbacks, while the presenter, bound to that view through BasePresenter, exposes
 * package-private operations to load pledge data and to return the pledge.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;

public interface CashPledgeContact {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showCashPledgeData();

        void showReturnSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * Package-private, so only classes in this package can start the load or return
         * operations.
         */
        abstract void initCashPledgeData();

        abstract void returnCashPledgeData();

    }
}
