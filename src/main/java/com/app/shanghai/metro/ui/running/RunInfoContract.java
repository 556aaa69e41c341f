/*
 * Pairs a view that receives the full notice list with an abstract presenter whose single
 * operation fetches that list.
 */
package com.app.shanghai.metro.ui.running;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.Notice;

import java.util.ArrayList;

public interface RunInfoContract {

    interface View extends BaseView {
        void ShowAllRunningInfo(ArrayList<Notice> noticesList);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getAllRunningInfo();
    }

}
