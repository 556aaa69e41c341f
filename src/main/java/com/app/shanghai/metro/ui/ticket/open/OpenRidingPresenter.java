/*
 * Implements the presenter side of the riding sign-up. It builds the four step entries locally,
 * and for each other request it calls one DataService method with a BaseSubscriber that reports
 * back to the attached view. Every response handler checks mView for null, since the view can be
 * detached before the answer arrives, and only errCode "9999" counts as success. Other codes
 * either show errMsg or are dropped, depending on the method. The activity uses checkIsCertify to
 * choose the starting step, a URL request when a type is tapped, and one of the two result checks
 * when it resumes.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.StepIndicatorBean;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.CertBodyTypeRes;
import com.app.shanghai.metro.output.CertifyResultRes;
import com.app.shanghai.metro.output.GetCertifyUrlRes;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;

import java.util.ArrayList;

import javax.inject.Inject;

@PerActivity
public class OpenRidingPresenter extends OpenRidingContact.Presenter {

    private DataService mDataService;

    @Inject
    OpenRidingPresenter(DataService dataService) {
        mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    @Override
    void getStepIndicatorData() {
        // The string array must hold at least four entries, or indexing stepNames[3] throws.
        String[] stepNames = mView.context().getResources().getStringArray(R.array.open_ride_step);
        ArrayList<StepIndicatorBean> stepList = new ArrayList<>();
        // Each entry has a label and three drawables, and the last drawable is the same for all
        // four steps.
        stepList.add(new StepIndicatorBean(stepNames[0], R.drawable.icon_step_info,
                R.drawable.icon_step_info_gray, R.drawable.icon_complete));
        stepList.add(new StepIndicatorBean(stepNames[1], R.drawable.icon_step_bind,
                R.drawable.icon_step_bind_gray, R.drawable.icon_complete));
        stepList.add(new StepIndicatorBean(stepNames[2], R.drawable.icon_step_recharge,
                R.drawable.icon_step_recharge_gray, R.drawable.icon_complete));
        stepList.add(new StepIndicatorBean(stepNames[3], R.drawable.icon_step_open,
                R.drawable.icon_step_open_gray, R.drawable.icon_complete));
        mView.setStepIndicatorData(stepList);
    }

    @Override
    void getAuthenticationStatus() {

        // The loading indicator shown here is hidden again on both the error and the response
        // path.
        mView.showLoading();
        // mView.context() is read without a null check, so the view must be attached when the
        // request starts; the same holds for every request method here.
        mDataService.getCertifyStatusResult(new BaseSubscriber<CertifyResultRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(CertifyResultRes certifyResultRes) {
                if (mView != null) {
                    mView.hideLoading();
                    // A success passes certifyResult on unchanged; any other code shows the
                    // server's errMsg instead.
                    if (TextUtils.equals("9999", certifyResultRes.errCode)) {
                        mView.showAuthenticationStatus(certifyResultRes.certifyResult);
                    } else {
                        mView.showMsg(certifyResultRes.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void getCertifyUrl() {
        // This return address is handed to the data service together with the certify URL request.
        String backUrl = "openride://metro.shanghai.app.com.openride";
        mDataService.getCertifyUrl(backUrl, new BaseSubscriber<GetCertifyUrlRes>(mView.context()) {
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
            public void onNext(GetCertifyUrlRes result) {
                // No loading indicator is used for this request, so the response handler only
                // routes the result.
                if (mView != null) {
                    if (TextUtils.equals("9999", result.errCode)) {
                        mView.getCertifyUrlSuccess(result.url);
                    } else {
                        mView.showMsg(result.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void getCertifuUnionpayUrl() {
        mDataService.getMetropayGetunionmetropayaccessurlGet(new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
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
            public void onNext(UnionMetropayAccessUrlRes unionMetropayAccessUrlRes) {
                if (mView != null) {
                    // On success the page URL goes to the view; any other code shows errMsg.
                    if (TextUtils.equals("9999", unionMetropayAccessUrlRes.errCode)) {
                        mView.showCertifuyUnionPaySuccess(unionMetropayAccessUrlRes.unionPageUrl);
                    } else {
                        mView.showMsg(unionMetropayAccessUrlRes.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void checkCerityUnionResult() {
        mDataService.getCertifyGetUnionCertifyResult(new BaseSubscriber<CertifyResultRes>(mView.context()) {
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
            public void onNext(CertifyResultRes certifyResultRes) {
                if (mView != null) {
                    // Any other errCode is dropped without a message, unlike
                    // getAuthenticationStatus, which shows errMsg.
                    if (TextUtils.equals("9999", certifyResultRes.errCode)) {
                        mView.showAuthenticationStatus(certifyResultRes.certifyResult);
                    }
                }
            }
        });
    }

    @Override
    void getCertyfyTypeList() {
        mDataService.getPayconfigGetcertBodyTypelist(new BaseSubscriber<CertBodyTypeRes>(mView.context()) {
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
            public void onNext(CertBodyTypeRes certifyResultRes) {
                if (mView != null) {
                    // A non-"9999" response leaves the current list as it is and shows nothing.
                    if (TextUtils.equals("9999", certifyResultRes.errCode)) {
                        mView.showCertifyTypeListSuccess(certifyResultRes.certBodyTyepList);
                    }
                }
            }
        });
    }

    @Override
    void checkIsCertify() {
        // Both paths below hide this loading indicator.
        mView.showLoading();
        mDataService.getUserInfo(new BaseSubscriber<GetUserInfoRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(GetUserInfoRes getUserInfoRes) {
                if (mView != null) {
                    mView.hideLoading();
                    // For a non-"9999" code the loading indicator is hidden but neither callback
                    // runs, so the screen stays where it is.
                    if (TextUtils.equals("9999", getUserInfoRes.errCode)) {
                        // 通过判断是否认证标识判断是否跳转到绑卡界面
                        if (TextUtils.equals(getUserInfoRes.isCertBody, "1")) {
                            mView.showCertifySuccess();
                        } else {
                            mView.showCertifyFail();
                        }
                    }
                }
            }
        });
    }
}
