/*
 * Loads, deletes and clears history trips through DataService and passes the results to the
 * attached view. Each request gets a BaseSubscriber built from the view's context. A response
 * whose errCode is "9999" goes to the matching view callback, and any other code goes to
 * ResultService.handleErrorResult. A subscriber error goes to mView.onError. Callbacks do nothing
 * once mView is null, and only the list load shows and hides the loading indicator.
 */
package com.app.shanghai.metro.ui.goout.history;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.getRemindListRes;

import javax.inject.Inject;

/**
 * <p>类描述：历史行程Presenter</p>
 **/

@PerActivity
public class HistoryTripPresenter extends HistoryTripContract.Presenter {

    private DataService mDataService;

    @Inject
    HistoryTripPresenter(DataService dataService) {
        mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getHistoryTripList() {
        // mView is used here without a null check, so the view must already be attached, as
        // HistoryTripActivity.setPresenter does.
        mView.showLoading();
        mDataService.getRemindTripList("02", new BaseSubscriber<getRemindListRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    // Loading is hidden on both the error and the success path, so the indicator
                    // never stays up after a response.
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(getRemindListRes getRemindListRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", getRemindListRes.errCode)) {
                        // remindList is passed on as-is; the activity shows its empty cover when
                        // it is null or empty.
                        mView.showHistoryTripList(getRemindListRes.remindList);
                    } else {
                        ResultService.handleErrorResult(mView.context(), getRemindListRes.errCode);
                    }
                }
            }
        });
    }

    @Override
    void deleteHistoryTrip(String lineCollectId) {
        // Sends a single trip's id; no loading indicator is shown, and a success names no id, so
        // the activity matches it to its oldest queued row.
        mDataService.deleteCollection("03", lineCollectId, "0", new BaseSubscriber<collectStationRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(collectStationRes collectStationRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", collectStationRes.errCode)) {
                        mView.deleteTripSuccess(collectStationRes.errMsg);
                    } else {
                        ResultService.handleErrorResult(mView.context(), collectStationRes.errCode);
                    }
                }
            }
        });
    }

    @Override
    void clearHistoryTrip() {
        // Uses the same endpoint as a single delete, but with an empty id and "1" in place of an
        // id and "0".
        mDataService.deleteCollection("03", "", "1", new BaseSubscriber<collectStationRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(collectStationRes collectStationRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", collectStationRes.errCode)) {
                        mView.clearTripSuccess(collectStationRes.errMsg);
                    } else {
                        ResultService.handleErrorResult(mView.context(), collectStationRes.errCode);
                    }
                }
            }
        });
    }


}
