/*
 * Requests one page of the user's suggestions from DataService, 20 per page, and passes the reply
 * to the attached view.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.output.SuggestionListRes;

import javax.inject.Inject;

public class SuggestListPresenter extends SuggestListContact.Presenter {

    public DataService mDataService;
    int pageSize = 20;

    @Inject
    SuggestListPresenter(DataService dataService) {
        mDataService = dataService;
        // 从不执行，仅保留对 ClassVerifier 的引用
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getSuggestionList(int pageNo) {
        // The subscriber is built with mView.context(), so a view must be attached when this is
        // called; the callbacks check mView again before using it.
        mDataService.getMySuggestionList(pageNo,pageSize,  new BaseSubscriber<SuggestionListRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(SuggestionListRes stationBaseRes) {
                if (mView != null) {
                    mView.hideLoading();
                    // Only errCode "9999" reaches setSuggestionList; any other code goes to
                    // ResultService.handleErrorResult, and the view's list is not updated.
                    if (TextUtils.equals("9999", stationBaseRes.errCode)) {
                        mView.setSuggestionList(stationBaseRes);
                    } else {
                        ResultService.handleErrorResult(mView.context(), stationBaseRes.errCode);
                    }
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    // Only the message string is passed on, and the view closes its indicators and
                    // shows the empty cover.
                    mView.onError(msg);
                }
            }
        });

    }

}
