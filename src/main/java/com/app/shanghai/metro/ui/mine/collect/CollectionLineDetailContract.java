/*
 * Defines how the saved-route detail screen and its presenter talk to each other. The presenter is
 * asked for details by saved-entry id, and the view receives the parsed response through
 * setListViewData.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.lineCollectDetailRes;

/**
 * 我的  我的收藏  线路收藏
 *
 * 查看线路收藏  具体线路详情
 */

public interface CollectionLineDetailContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * Called only with a response whose errCode is the success code. Error codes are handled
         * elsewhere.
         */
        void setListViewData(lineCollectDetailRes mPlaningDetailRes);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * Package-private, so only classes in this package can start the request.
         */
        abstract void getCollectionDetailInfo(String lineCollectId);
    }
}
