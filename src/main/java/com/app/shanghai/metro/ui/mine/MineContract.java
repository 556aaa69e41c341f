/*
 * Pairs the view and presenter of the user's profile screen: the presenter fetches customer info,
 * and the view displays it.
 */
package com.app.shanghai.metro.ui.mine;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.GetUserInfoRes;

public interface MineContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * When isSave is true the implementing fragment also caches the result under "userInfo"
         * before showing it.
         */
        void showCustomerInfo(GetUserInfoRes result, boolean isSave);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void getCustomerInfo();
    }
}
