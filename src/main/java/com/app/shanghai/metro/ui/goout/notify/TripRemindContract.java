/*
 * Pairs the trip reminder screen with its presenter: the view receives the fetched list and delete
 * confirmations, and the presenter offers fetching the list and deleting a reminder by id.
 */
package com.app.shanghai.metro.ui.goout.notify;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.lineCollect;

import java.util.ArrayList;

public interface TripRemindContract {

    interface View extends BaseView {
        void showTripRemindList(ArrayList<lineCollect> remindList);
        void deleteTripSuccess(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getTripRemindList();
        abstract void deleteTripRemind(String id);
    }

}
