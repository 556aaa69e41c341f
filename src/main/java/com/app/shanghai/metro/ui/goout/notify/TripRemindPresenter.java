/*
 * Fetches and deletes trip reminders through DataService and reports the results to the attached
 * view. Each request's subscriber first checks that a view is still attached. It treats errCode
 * "9999" as success, hands any other code to ResultService, and sends request errors to the view's
 * onError. Only the fetch shows and hides a loading indicator.
 */
package com.app.shanghai.metro.ui.goout.notify;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.getRemindListRes;

import javax.inject.Inject;

@PerActivity
public class TripRemindPresenter extends TripRemindContract.Presenter {

    private DataService mDataService;

    @Inject
    TripRemindPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    void getTripRemindList() {
        mView.showLoading();
        mDataService.getRemindTripList("01", new BaseSubscriber<getRemindListRes>(mView.context()) {
            @Override
            protected void onError(String code, String message) {
                // Responses arrive after the request is made, so any updates are skipped when
                // mView is null by then.
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(message);
                }
            }

            @Override
            public void onNext(getRemindListRes remindListRes) {
                if (mView != null) {
                    // Loading is hidden before the errCode check, so the indicator clears on
                    // success and on a server error alike.
                    mView.hideLoading();
                    if (TextUtils.equals("9999", remindListRes.errCode)) {
                        // The list may be null or empty; the view decides whether to show the
                        // empty cover.
                        mView.showTripRemindList(remindListRes.remindList);
                    } else {
                        ResultService.handleErrorResult(mView.context(), remindListRes.errCode);
                    }
                }
            }
        });
    }

    @Override
    void deleteTripRemind(String id) {
        // No loading indicator is shown here. The server message passed to deleteTripSuccess is
        // not used by the activity, which only removes its oldest queued row.
        mDataService.deleteCollection("03", id, "0", new BaseSubscriber<collectStationRes>(mView.context()) {
            @Override
            protected void onError(String code, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
            }

            @Override
            public void onNext(collectStationRes collectRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", collectRes.errCode)) {
                        mView.deleteTripSuccess(collectRes.errMsg);
                    } else {
                        // A non-success code calls neither the view's onError nor
                        // deleteTripSuccess, so the row stays in the list.
                        ResultService.handleErrorResult(mView.context(), collectRes.errCode);
                    }
                }
            }
        });
    }
}
