/*
 * Pairs the running detail screen's view, which receives a notice list or an error, with an
 * abstract presenter that requests notices for a line and a station.
 */
package com.app.shanghai.metro.ui.rundetails;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.Notice;

import java.util.ArrayList;

public interface RunningDetailContact {

    interface View extends BaseView {
        void setNoticesInfo(ArrayList<Notice> noticeList);
    }

    abstract class presenter extends BasePresenter<RunningDetailContact.View> {
        /**
         * The method is package-private, so only code in this package can call or implement it.
         */
        abstract void getNoticesInfo(String lineno,String stationName );
    }
}
