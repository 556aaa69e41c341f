/*
 * Fetches notices for a line and a station through DataService and passes the list or the error
 * message to the attached view.
 */
package com.app.shanghai.metro.ui.rundetails;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GetNoticesRes;

import javax.inject.Inject;

public class RunningDetailPresenter extends RunningDetailContact.presenter{
    DataService mDataService;
    @Inject
    RunningDetailPresenter(DataService dataService){
      mDataService = dataService;
    }

    @Override
    void getNoticesInfo(String lineno, String stationName) {
        // mView is read here to build the subscriber, so a view must be attached before this call;
        // the "history" argument is passed unchanged to the service.
        mDataService.getNoticeInfo(lineno,stationName,"history", new BaseSubscriber<GetNoticesRes>(mView.context()) {
            @Override
            public void onNext(GetNoticesRes getNoticesRes) {
               // The response arrives later, so mView is checked again and delivery is skipped if
               // it is null by then.
               if (mView != null){
                   mView.setNoticesInfo(getNoticesRes.noticeList);
               }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null){
                    mView.onError(msg);
                }
            }
        });
    }
}
