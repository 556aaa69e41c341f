/*
 * Pairs the detail screen with its presenter: the presenter loads a reminder's details, changes
 * its reminder time or cancels it, and reports each result to the View through the matching
 * callback.
 */
package com.app.shanghai.metro.ui.goout.notifydetail;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.lineCollectDetailRes;

public interface TripRemindDetailContract {

    interface View extends BaseView {
        void setListViewData(lineCollectDetailRes mLineCollectDetailRes);

        void changeRemindTimeSuccess(collectStationRes mCollectStationRes);

        void cancelRemindTimeSuccess(collectStationRes mCollectStationRes);


    }

    /**
     * The operations are package-private, so only classes in this package can call them.
     */
    abstract class Presenter extends BasePresenter<TripRemindDetailContract.View> {
        abstract void getTripRemindDetailInfo(String string);//获取乘车通知详情

        abstract void changeRemindTime(CollectModReq mCollectModReq);//修改提醒时间

        abstract void cancelRemindTime(String lineCollectId);//取消乘车提醒


    }
}
