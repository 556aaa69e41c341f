/*
 * Fetches information-list data through DataService and passes the results to the attached view.
 * getInfoTypeList requests the available types, and getInfoListData requests one page of entries
 * for a type. Each hands DataService a BaseSubscriber whose onNext forwards the payload only when
 * errCode equals "9999" and otherwise shows errMsg. onError passes the message to the view's
 * onError.
 */
package com.app.shanghai.metro.ui.infolist;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.InfoRes;
import com.app.shanghai.metro.output.InfoTypeListRes;

import javax.inject.Inject;

@PerActivity
public class InfoListPresenter extends InfoListContact.Presenter {
    /**
     * Set once by the constructor and only used to issue requests afterwards.
     */
    private DataService mDataService;

    @Inject
    InfoListPresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getInfoTypeList() {
        // mView.context() is read while the subscriber is built, so the view must be attached at
        // call time. The callbacks check mView again because it may be gone when the response
        // arrives.
        mDataService.getInfoTypeList(new BaseSubscriber<InfoTypeListRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(InfoTypeListRes infoTypeListRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", infoTypeListRes.errCode)) {
                        mView.showInfoTypeList(infoTypeListRes);
                    } else {
                        mView.showMsg(infoTypeListRes.errMsg);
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
    void getInfoListData(String infoType, String pageNum, String pageSize) {
        // Page number and size go to getMetroInfo unchanged, as strings.
        mDataService.getMetroInfo(infoType, pageNum, pageSize, new BaseSubscriber<InfoRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(InfoRes infoRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", infoRes.errCode)) {
                        // A "9999" reply with a null infoList shows nothing, neither data nor a
                        // message.
                        if (infoRes.infoList!=null) {
                            // totalPage is handed over together with this page's entries.
                            mView.showInfoListData(infoRes.infoList,infoRes.totalPage);
                        }
                    } else {
                        mView.showMsg(infoRes.errMsg);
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
}
