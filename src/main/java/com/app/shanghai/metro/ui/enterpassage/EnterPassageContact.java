/*
 * Defines the contract between the passage screen and its presenter: the presenter loads data for
 * a station name, and the view receives the resulting list of passage models.
 */
package com.app.shanghai.metro.ui.enterpassage;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.EnterPassageModel;

import java.util.ArrayList;

public interface EnterPassageContact {
    abstract class presenter extends BasePresenter<View> {
        abstract void getPoiData(String stationName);

    }

    interface View extends BaseView {
        void showEnterPassageInfo(ArrayList<EnterPassageModel> passageModelArrayList);
    }
}
