/*
 * Loads the riding-record list by racing a network fetch against a three-second timer, and falls
 * back to the local record store when the fetch has not succeeded in time. The server response is
 * merged into the local store, and the list the view receives is read back from that store on both
 * paths, then regrouped by month into header and record rows. The isSuccess and isShow flags are
 * shared by the fetch callback and the timer to decide which one draws the list. Deletions act on
 * the local store only and then notify the view.
 */
package com.app.shanghai.metro.ui.metropay.ridingrecord;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.TravelFlowListRes;
import com.app.shanghai.metro.output.TravelRecordModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@PerActivity
public class RidingRecordPresenter extends RidingRecordContract.Presenter {

    private DataService mDataService;
    /**
     * Reused output of detailData, returned to the view as is; both callers clear it first,
     * otherwise rows from the previous build would stay at the front.
     */
    private List<PinnedHeaderEntity<TravelRecordModel>> travelRecords;
    /**
     * Set true as soon as any response arrives, even one with a failing errCode, which stops the
     * timer from showing the local fallback; set false on error.
     */
    private boolean isSuccess = false;
    /**
     * Set once the timer has drawn the local fallback; after that a late successful response still
     * updates the local store but no longer redraws the list. Nothing in this class resets it.
     */
    private boolean isShow = false;

    @Inject
    public RidingRecordPresenter(DataService mDataService) {
        this.mDataService = mDataService;
        travelRecords = new ArrayList<>();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getTravelRecordList(int pageNo, Context context, boolean isClear) {
        // The fetch and the three-second timer below start together, and the flags decide which of
        // them draws the list.
        mDataService.getTravelRecordList(pageNo, new BaseSubscriber<TravelFlowListRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(TravelFlowListRes travelRecordListRes) {
                isSuccess = true;
                if (mView != null) {
                    if (TextUtils.equals("9999", travelRecordListRes.errCode)) { //成功
                        if (travelRecordListRes.travelFlowList != null) {
                            // Server records are merged into the local store before the display
                            // list is read back, so the view sees local and remote records as one
                            // list.
                            RidingRecordDao.getInstance(context).checkLocal(travelRecordListRes.travelFlowList);
                            if (!isShow) {
                                travelRecords.clear();
                                // The server's totalPage is passed here, while the timer fallback
                                // always passes 1.
                                mView.showTravelRecordList(detailData(RidingRecordDao.getInstance(context).getShowRidingbean()), travelRecordListRes.totalPage);
                            }
                        }
                    } else {  //失败
                        mView.showMsg(travelRecordListRes.errMsg);
                    }
                }
            }

            @Override
            protected void onError(String code, String msg) {
                isSuccess = false;
            }
        });
        // Fires on the main thread after three seconds; if no response has arrived yet or the
        // fetch failed, it shows the local records as a single page and sets isShow so a late
        // response will not redraw.
        Flowable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        ).subscribe(new Consumer<Long>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void accept(Long aLong) throws Exception {

                if (mView != null) {
                    if (!isSuccess) {
                        travelRecords.clear();
                        isShow = true;
                        mView.showTravelRecordList(detailData(RidingRecordDao.getInstance(context).getShowRidingbean()), 1);
                    }

                }

            }
        });
    }

    @Override
    void deleteTravelRecord(Context context, String recordId, int position) {

        // Only the local store changes; the position lets the view remove that single row without
        // reloading.
        RidingRecordDao.getInstance(context).deleteRecord(recordId);
        mView.showDeleteSuccess(position, "删除成功");
    }

    @Override
    void deleteTravelRecordAll(Context context) {

        RidingRecordDao.getInstance(context).deleteAllRecord();
        mView.showDeleteAllSuccess("删除成功");

    }

    /**
     * Builds rows for a pinned-header list: entries made with 1 carry a month as header name and
     * an empty model, entries made with 2 carry a record and an empty header name. For each record
     * it scans the rows built so far for a header equal to the record's month and adds one only
     * when none matches, so records need not arrive sorted. Example: months A, A, B give H(A), R1,
     * R2, H(B), R3; the second A matches H(A), while B matches no row, so H(B) is added before R3.
     */
    private List<PinnedHeaderEntity<TravelRecordModel>> detailData(List<TravelRecordModel> travelRecordList) {

        for (TravelRecordModel travelRecordModel : travelRecordList) {
            // Seeds the first header so the scan below has something to match; the first record
            // then matches it and no duplicate is added.
            if (travelRecords.size() == 0) {
                travelRecords.add(new PinnedHeaderEntity(new TravelRecordModel(), 1, travelRecordModel.month, 0));
            }

            boolean isLike = false;
            for (PinnedHeaderEntity<TravelRecordModel> model : travelRecords) {
                // When the month is null, isLike is left false for every row, so a header is added
                // for that record.
                if (travelRecordModel.month != null) {
                    if (travelRecordModel.month.equals(model.getPinnedHeaderName())) {
                        isLike = true;
                    } else {
                        isLike = false;
                    }
                }

                // Stop at the first match, because later rows would set isLike back to false.
                if (isLike) {
                    break;
                }
            }
            if (!isLike) {
                travelRecords.add(new PinnedHeaderEntity(new TravelRecordModel(), 1, travelRecordModel.month, 0));
            }
            travelRecords.add(new PinnedHeaderEntity(travelRecordModel, 2, "", 0));
        }

        return travelRecords;
    }

}
