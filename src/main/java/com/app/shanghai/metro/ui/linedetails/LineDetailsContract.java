/*
 * Defines how the line detail screen and its presenter talk to each other. The view receives the
 * built station rows and the line's notices, and the presenter loads the stations for a line.
 */
package com.app.shanghai.metro.ui.linedetails;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.bean.LineStationBean;
import com.app.shanghai.metro.output.Notice;

import java.util.ArrayList;

public interface LineDetailsContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showLineStationList(ArrayList<LineStationBean> mStationsList);

        void showLineNoticeList(ArrayList<Notice> mNoticeList);

    }

    abstract class Presenter extends BasePresenter<LineDetailsContract.View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * The argument is a line number: LineDetailsActivity passes mLine.lineNo, and
         * LineDetailsPresenter names the parameter lineNo.
         */
        abstract void getLineStationList(String lineName);

    }
}
