/*
 * Makes the settings screen's two server calls, logout and version check, through DataService and
 * sends each result back to the attached view. It is scoped per activity. Each callback checks
 * mView for null because the view may be detached before the response arrives. The calls
 * themselves read mView right away, so they need the view attached first.
 */
package com.app.shanghai.metro.ui.mine.setting;

import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.LogoutRes;

import javax.inject.Inject;

@PerActivity
public class SettingPresenter extends SettingContract.Presenter {

    private DataService mDataService;

    @Inject
    public SettingPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    void onUserLogonOut() {
        // No hideLoading on success, because userLogonOutSuccess finishes the activity. On
        // failure, the view's onError hides the loading state.
        mView.showLoading();
        this.mDataService.userLoginOut(new BaseSubscriber<LogoutRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(LogoutRes logoutRes) {
                if (mView != null) {
                    mView.userLogonOutSuccess();
                }
            }
        });
    }

    @Override
    void checkAppVersion() {
        mView.showLoading(mView.context().getString(R.string.dialog_checking_loading_title));
        this.mDataService.checkAppVersion(new BaseSubscriber<ClientUpgradeRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showMsg(msg);
                }
            }

            @Override
            public void onNext(ClientUpgradeRes clientUpgradeRes) {
                if (mView != null) {
                    mView.hideLoading();
                    // 201 is the only status reported as already up to date. Any other status, for
                    // example 200, is passed to hasNewVersion and opens the upgrade dialog.
                    if (clientUpgradeRes.resultStatus != 201){
                        mView.hasNewVersion(clientUpgradeRes);
                    }else {
                        mView.showMsg(mView.context().getString(R.string.user_hasnot_update));
                    }
                }
            }
        });
    }
}
