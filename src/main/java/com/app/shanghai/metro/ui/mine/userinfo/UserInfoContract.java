/*
 * Defines the two sides of the user info screen: the View callbacks the presenter uses to deliver
 * results, and the abstract Presenter operations the activity triggers. Presenter methods are
 * package-private, so only classes in this package can call them.
 */
package com.app.shanghai.metro.ui.mine.userinfo;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.library.imagepicker.bean.ImageItem;
import com.app.shanghai.metro.output.GetUserInfoRes;

import java.util.ArrayList;

public interface UserInfoContract {

    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {

        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * When isSave is true the view persists the profile; false only redraws it.
         */
        void showCustomerInfo(GetUserInfoRes customerInfo, boolean isSave);

        void showAuthenticationStatus(Boolean status);

        void getCertifyUrlSuccess(String url);

        void modifyUserInfoSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void getCustomerInfo();

        abstract void getAuthenticationStatus();

        abstract void getCertifyUrl();

        /**
         * Besides the images, the current name and gender are passed along.
         */
        abstract void upLoadUserImage(String userName, String gender, ArrayList<ImageItem> images);

        /**
         * All three fields are passed together, so a caller must already know the current gender
         * and avatar URL.
         */
        abstract void modifyUserInfo(String userName, String gender, String userImgUrl);
    }
}
