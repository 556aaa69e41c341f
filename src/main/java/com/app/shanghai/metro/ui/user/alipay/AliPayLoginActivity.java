/*
 * Runs the Alipay quick-login screen by handing each step to the presenter and starting the next
 * step from the callback of the one before. A tap asks for a sign. The sign callback passes a new
 * AuthTask on for authorisation. The authorisation callback sends the app's delivery token for the
 * server login. The login callback stores the result and closes the screen. No step can be
 * skipped, because the presenter keeps the sign and the auth code between these calls.
 */
package com.app.shanghai.metro.ui.user.alipay;

import android.text.TextUtils;

import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.QuickLoginRes;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AliPayLoginActivity extends BaseActivity implements AliPayLoginContract.View {

    @Inject
    AliPayLoginPresenter mPresenter;



    @Override
    public int getContentLayout() {
        return R.layout.activity_aliplay_login;
    }

    @Override
    public void setActionBar() {

    }

    /**
     * The presenter's view callbacks depend on this attach, so no step can report back unless this
     * has run first.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_aliplay_login)
    public void onViewClicked() {
        // With no network the chain never starts, and the screen only shows a toast.
        if (mNetStatus) {
            mPresenter.getAliPayQuickLoginSign();

        } else {
            showToast(getString(R.string.network_error));
        }


    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void getAliPayQuickSignSuccess() {
        AuthTask authTask = new AuthTask(this);
        mPresenter.aliPayQuickLogin(authTask);

    }

    @Override
    public void aliPayQuickLoginSuccess() {
        mPresenter.userQuickLogin(AppConfig.getDeliveryToken());
    }

    @Override
    public void userLoginSuccess(QuickLoginRes quickLoginRes) {
        // Result code 1 stores the login and closes the screen, and code 2 opens phone binding
        // with the login key. Any other code, for example 3, leaves the screen open with no
        // message.
        if (TextUtils.equals("1", quickLoginRes.loginResultCode)) {
            //已绑定
            AppConfig.setUserLogin(true);
            AppConfig.setAuthToken(quickLoginRes.authToken);
            showToast(String.format(getString(R.string.login_success), getString(R.string.app_name_alipay)));
            EventBus.getDefault().post(new EventManager.LoginSuccess(true));
            //保存当前是支付宝快捷登录

            SharedPrefUtils.getSpInstance().putProp(this, "isQuickLogin", "1");

            SharedPrefUtils.getSpInstance().putProp(this, "AuthToken", quickLoginRes.authToken);
            //日志服务set UserId
            mPresenter.reportUser();
            finish();
        } else if (TextUtils.equals("2", quickLoginRes.loginResultCode)) {
            //未绑定

            NavigateManager.startBindPhoneAct(this, quickLoginRes.loginKey);
            finish();
        }
    }


}
