/*
 * Pairs the settings view's callbacks, logout success and new-version results, with the
 * presenter's two actions that trigger them.
 */
package com.app.shanghai.metro.ui.mine.setting;

import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;

public interface SettingContract {
    interface View extends BaseView {
        void userLogonOutSuccess();
        void hasNewVersion(ClientUpgradeRes result);
    }
    abstract class Presenter extends BasePresenter<View> {
        abstract void onUserLogonOut();
        abstract void checkAppVersion();

    }
}
