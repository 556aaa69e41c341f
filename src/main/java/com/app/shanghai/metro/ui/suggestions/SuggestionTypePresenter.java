/*
 * Fetches suggestion kinds through the data service and passes each answer to the attached view. A
 * request with an empty id is answered through showAllTypeInfo, and any other id through
 * showChildTypeInfo. The view must be attached before getAllTypeInfo is called, because the
 * request needs the view's context.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.SuggestionKindListRes;

import javax.inject.Inject;

@PerActivity
public class SuggestionTypePresenter extends SuggestionTypeContact.Presenter {

    DataService mDataService;

    @Inject
    SuggestionTypePresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getAllTypeInfo(String kindId) {
        // The loading indicator appears only for the top-level load; child loads on tab changes
        // run without it, although hideLoading still runs on every answer.
        if (TextUtils.isEmpty(kindId))
            mView.showLoading();
        mDataService.suggestionGetkindlistGet(kindId, new BaseSubscriber<SuggestionKindListRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(SuggestionKindListRes suggestionListRes) {
                // The view may detach while the request is in flight, so an answer that arrives
                // after that is dropped.
                if (mView != null) {
                    mView.hideLoading();
                    // Only the code 9999 counts as success; any other code goes to the shared
                    // error handler, and the view receives no data.
                    if (TextUtils.equals("9999", suggestionListRes.errCode)) {
                        // kindId is captured from the call, so each answer is routed by the id it
                        // was requested with, even if another request has started since.
                        if (TextUtils.isEmpty(kindId))
                            mView.showAllTypeInfo(suggestionListRes);
                        else
                            mView.showChildTypeInfo(suggestionListRes);
                    } else {
                        // 回调失败
                        ResultService.handleErrorResult(mView.context(), suggestionListRes.errCode);
                    }
                }
            }

            @Override
            protected void onError(String code, String msg) {
                // On failure the message goes to the view, whose onError shows it and clears the
                // shown children.
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }
        });
    }
}
