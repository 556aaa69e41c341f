/*
 * Pairs the main screen's view callbacks with the presenter operations that drive them. The
 * presenter is bound to a View through BasePresenter and requests customer info, push
 * configuration, version checks and logout. It reports back through hasNewVersion,
 * showPushConfigInfo and onUserLoginOverdue.
 */
package com.app.shanghai.metro.ui.main;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.getPushConfigRes;

public interface MainContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void hasNewVersion(ClientUpgradeRes clientUpgradeRes);

        void showPushConfigInfo(getPushConfigRes pushConfigRes);

        //用户登录过期
        void onUserLoginOverdue();
    }

    /**
     * The abstract methods have package access, so only implementations in this package, such as
     * MainPresenter, can override them, and only callers in this package can invoke them.
     */
    abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        //获取客户信息
        abstract void getCustomerInfo();

        //获取推送配置信息
        abstract void getPushConfigInfo();

        //校验app版本
        abstract void checkAppVersion();

        //用户注销
        abstract void onUserLogonOut();
    }
}
