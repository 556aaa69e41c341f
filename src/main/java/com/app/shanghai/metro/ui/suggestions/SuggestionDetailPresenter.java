/*
 * Loads one suggestion's details through DataService and sends the outcome to the attached view.
 * getSuggestionDetailInfo shows a loading state and requests by suggestionId. On a response it
 * hides loading and either passes the result to setSuggestionDetailInfo or hands the error code to
 * ResultService. A failed request ends in the view's onError.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.SuggestionListModel;
import com.app.shanghai.metro.output.SuggestionRes;

import javax.inject.Inject;

@PerActivity
public class SuggestionDetailPresenter extends SuggestionDetailContact.Presenter {

    DataService mDataService;

    @Inject
    SuggestionDetailPresenter(DataService dataService) {
        mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getSuggestionDetailInfo(SuggestionListModel suggestionListModel) {
        // mView is used here without a null check, so a view must be attached before this is
        // called.
        mView.showLoading();
        mDataService.suggestionGetsuggestiondetailGet(suggestionListModel.suggestionId, new BaseSubscriber<SuggestionRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(SuggestionRes suggestionRes) {
                // The view may have detached while the request ran, so each callback checks mView
                // before touching it.
                if (mView != null) {
                    mView.hideLoading();
                    // Only errCode "9999" leads to setSuggestionDetailInfo; any other code,
                    // including null, goes to ResultService.handleErrorResult.
                    if (TextUtils.equals("9999", suggestionRes.errCode))
                        mView.setSuggestionDetailInfo(suggestionRes);
                    else ResultService.handleErrorResult(mView.context(), suggestionRes.errCode);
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
