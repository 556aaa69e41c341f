/*
 * Fetches the history notices through DataService and passes the resulting list, or the error
 * message, to the attached view.
 */
package com.app.shanghai.metro.ui.running;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.GetNoticesRes;

import javax.inject.Inject;

@PerActivity
public class RunInfoPresenter extends RunInfoContract.Presenter {
    private final DataService mDataService;

    @Inject
    RunInfoPresenter(DataService dataService) {
        this.mDataService = dataService;
    }


    /**
     * 运行信息
     */
    @Override
    void getAllRunningInfo() {
        // mView.context() is read when the request starts, so the view must already be attached,
        // as setPresenter does.
        mDataService.getNoticeInfo("", "", "history", new BaseSubscriber<GetNoticesRes>(mView.context()) {
            @Override
            public void onNext(GetNoticesRes getNoticesRes) {
                // The view may detach before the response arrives, and this check then drops the
                // result.
                if (mView != null)
                    mView.ShowAllRunningInfo(getNoticesRes.noticeList);
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null)
                    mView.onError(msg);
            }
        });
    }
}
