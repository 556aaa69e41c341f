/*
 * Runs the reminder screen's three server calls through DataService and hands the results to the
 * attached view. Each call subscribes with a BaseSubscriber built from mView.context(), so a view
 * must be attached when the call is made, and replies are dropped if the view has since gone. A
 * response reaches the view's success callback only when errCode is "9999"; otherwise
 * ResultService handles the code. Transport errors reach the view's onError.
 */
package com.app.shanghai.metro.ui.goout.notifydetail;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.lineCollectDetailRes;

import javax.inject.Inject;

@PerActivity
public class TripRemindDetailPresenter extends TripRemindDetailContract.Presenter {
    private DataService mDataService;

    /**
     * Created by injection with the DataService it calls; scoped per activity.
     */
    @Inject
    TripRemindDetailPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    void getTripRemindDetailInfo(String lineCollectId) {
        // The detail fetch shows no loading indicator, unlike the change and cancel calls.
        mDataService.collectionLineDetails(lineCollectId, new BaseSubscriber<lineCollectDetailRes>(mView.context()) {
            @Override
            public void onNext(lineCollectDetailRes mLineCollectDetailRes) {
                // mView can be null if the view detached while the request was running; the reply
                // is then ignored.
                if (mView != null) {
                    if (TextUtils.equals("9999", mLineCollectDetailRes.errCode)) {
                        mView.setListViewData(mLineCollectDetailRes);
                    } else {
                        ResultService.handleErrorResult(mView.context(), mLineCollectDetailRes.errCode);
                    }
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }


    @Override
    void changeRemindTime(CollectModReq mCollectModReq) {
        // Loading is shown before the request and hidden on both the reply path and the error
        // path, so the indicator never stays up after either.
        mView.showLoading();
        mDataService.editCollection(mCollectModReq, new BaseSubscriber<collectStationRes>(mView.context()) {
            @Override
            public void onNext(collectStationRes mCollectStationRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", mCollectStationRes.errCode)) {
                        mView.changeRemindTimeSuccess(mCollectStationRes);
                    } else {
                        ResultService.handleErrorResult(mView.context(), mCollectStationRes.errCode);
                    }
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }
        });
    }

    @Override
    void cancelRemindTime(String lineCollectId) {
        mView.showLoading();
        // Uses the same show and hide loading pairing as changeRemindTime; on success the view
        // closes itself.
        mDataService.deleteCollection("03", lineCollectId, "0", new BaseSubscriber<collectStationRes>(mView.context()) {
            @Override
            public void onNext(collectStationRes mCollectStationRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", mCollectStationRes.errCode)) {
                        mView.cancelRemindTimeSuccess(mCollectStationRes);
                    } else {
                        ResultService.handleErrorResult(mView.context(), mCollectStationRes.errCode);
                    }
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }
        });
    }

}
