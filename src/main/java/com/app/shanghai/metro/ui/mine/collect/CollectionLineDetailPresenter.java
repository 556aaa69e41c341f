/*
 * Fetches the details of one saved route and hands them to the view. A request goes through
 * DataService, and a BaseSubscriber tied to the view's context receives the result. A response
 * with code "9999" goes to setListViewData. Any other code goes to
 * ResultService.handleErrorResult, and failure callbacks go to the view's onError. Every callback
 * checks mView first, so a response that arrives after the view is cleared does nothing.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.lineCollectDetailRes;

import javax.inject.Inject;

/**
 * Scoped per activity, so one screen's injections share one presenter.
 */
@PerActivity
public class CollectionLineDetailPresenter extends CollectionLineDetailContract.Presenter{
    private DataService mDataService;

    @Inject
    CollectionLineDetailPresenter(DataService dataService){
        mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    // 获取行程详情
    @Override
    void getCollectionDetailInfo(String lineCollectId) {

        // mView.context() is read when the subscriber is built, so a view must already be attached
        // when this is called.
        mDataService.collectionLineDetails(lineCollectId , new BaseSubscriber<lineCollectDetailRes>(mView.context()) {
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
            public void onNext(lineCollectDetailRes mLineCollectDetailRes) {
                // A null response matches neither branch and is dropped. For example, an errCode
                // of "9999" fills the screen, while an errCode of "1001" goes to the shared error
                // handler.
                if (mView != null && (mLineCollectDetailRes != null && mLineCollectDetailRes.errCode.equals("9999"))) {
                    mView.setListViewData(mLineCollectDetailRes);
                }else if (mView != null && mLineCollectDetailRes != null) {
                    ResultService.handleErrorResult(mView.context(),mLineCollectDetailRes.errCode);
                }
            }
        });
    }
}
