/*
 * Contract that pairs an abstract presenter with a view interface. `ToiletInfoActivity` implements
 * `View`, and `ToiletInfoPresenter` extends `presenter`. The presenter is given a `Station`
 * through `initData`, and the view receives the resulting `StationBaseRes` through
 * `showToiletInfoInfo`.
 */
package com.app.shanghai.metro.ui.toilet;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationBaseRes;

public interface ToiletInfoContact {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    /**
     * Presenter 类似于 MVP 中的 Presenter，用于控制 View 和 Model 之间的交互，同时处理相关业务逻辑
     */
    abstract class presenter extends BasePresenter<View> {
        public presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * Package-private, so only types in this package can call it, as the activity does.
         */
        abstract void initData(Station station);
    }
    /**
     * View 一般是 Activity，或者 Fragment，用于显示数据和界面交互。
     */
    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showToiletInfoInfo(StationBaseRes toiletInfoInfo);

    }
}
