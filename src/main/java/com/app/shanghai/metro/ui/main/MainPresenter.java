/*
 * Fetches user info, push configuration and version data through DataService, sends a logout
 * request, and routes the fetched results to the attached main view. Each call builds an anonymous
 * BaseSubscriber from mView.context(), so a view must be attached when a method is invoked. The
 * callbacks still check mView for null before touching the view. On a success code,
 * getCustomerInfo writes the user to AppConfig and shared preferences and posts a login event on
 * the default EventBus.
 */
package com.app.shanghai.metro.ui.main;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LogoutRes;
import com.app.shanghai.metro.output.getPushConfigRes;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class MainPresenter extends MainContract.Presenter {
    private DataService mDataService;

    @Inject
    MainPresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public void getCustomerInfo() {
        // The loading indicator shown here is hidden in both onError and onNext, whenever a view
        // is still attached.
        mView.showLoading();
        mDataService.getUserInfo(new BaseSubscriber<GetUserInfoRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView!=null){
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(GetUserInfoRes getUserInfoRes) {
                if (mView != null){
                    mView.hideLoading();
                    // Only "9999" leads to saving the user, storing the mobile number, setting the
                    // login flag and posting LoginSuccess(true). The event is posted last, so the
                    // stored info and flag are already in place when it goes out.
                    if (TextUtils.equals("9999",getUserInfoRes.errCode)){
                        AppConfig.setUserInfoRes(getUserInfoRes);
                        //保存手机号
                        SharedPrefUtils.getSpInstance().putProp(mView.context(),"userMobile",getUserInfoRes.userMobile);
                        AppConfig.setUserLogin(true);
                        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
                    }else if(TextUtils.equals("2008",getUserInfoRes.errCode)
                            || TextUtils.equals("2009",getUserInfoRes.errCode)){
                        // "2008" and "2009" both send the view to onUserLoginOverdue. Any other
                        // code does nothing beyond hiding the loading indicator.
                        mView.onUserLoginOverdue();
                    }
                }
            }
        });
    }

    @Override
    void getPushConfigInfo() {
        mDataService.getPushConfig(new BaseSubscriber<getPushConfigRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView!=null){
                    // A failed push-config request is shown to the user as a message, unlike a
                    // failed version check.
                    mView.showMsg(msg);
                }
            }

            @Override
            public void onNext(getPushConfigRes getPushConfigRes) {
                if (mView!=null){
                    mView.showPushConfigInfo(getPushConfigRes);
                }
            }
        });
    }

    @Override
    void checkAppVersion() {
        mDataService.checkAppVersion(new BaseSubscriber<ClientUpgradeRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            // A failed version check produces no message or callback on the view.
            @Override
            protected void onError(String code, String msg) {

            }

            // A resultStatus of 201 leaves the view untouched. Any other value, such as 200, hands
            // the full response to hasNewVersion.
            @Override
            public void onNext(ClientUpgradeRes clientUpgradeRes) {
                // 201: no newer version available
                if (mView!=null && clientUpgradeRes.resultStatus.intValue() != 201){
                    mView.hasNewVersion(clientUpgradeRes);
                }
            }
        });
    }

    @Override
    void onUserLogonOut() {
        mDataService.userLoginOut(new BaseSubscriber<LogoutRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {

            }

            @Override
            public void onNext(LogoutRes logoutRes) {

            }
        });
    }
}
