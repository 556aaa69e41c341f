/*
 * Runs the password login screen and the Alipay quick-login path, and finishes once the user's
 * profile has been fetched. The injected presenter does the network work and reports back through
 * the UserLoginContract.View callbacks. A password login goes onViewClicked, then onUserLogin,
 * then onLoginSuccess, then getCustomerInfo, then getUserInfoSuccess. A quick login goes
 * getAliPayQuickLoginSign, then getAliPayQuickSignSuccess, then aliPayQuickLogin, then
 * aliPayQuickLoginSuccess, then userQuickLogin, then quickLoginSuccess, and joins the same profile
 * step. Both paths store the auth token in AppConfig and shared preferences before the profile
 * request.
 */
package com.app.shanghai.metro.ui.user.login;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRes;
import com.app.shanghai.metro.output.QuickLoginRes;
import com.app.shanghai.metro.utils.EditTextWatcher;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.mpaas.mpaasadapter.api.MPLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：登录页
 */

public class UserLoginActivity extends BaseActivity implements UserLoginContract.View {
    /**
     * UserLoginActivity_ViewBinding assigns these five views and sets them back to null in unbind.
     */
    @BindView(R.id.ed_user_name)
    EditText mEtUserName;
    @BindView(R.id.ed_user_password)
    EditText mEtPassWord;
    @BindView(R.id.img_clear_name)
    ImageView mImgClearName;
    @BindView(R.id.img_clear_pwd)
    ImageView mImgClearPwd;
    @BindView(R.id.tv_btn_login)
    TextView mTvLogin;

    /**
     * UserLoginActivity_MembersInjector sets this field during initInjector, so that call must
     * come before setPresenter, which dereferences it.
     */
    @Inject
    UserLoginPresenter mPresenter;

    public UserLoginActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.login_in));
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so every result callback below
        // can reach this activity.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        mEtUserName.addTextChangedListener(new EditTextWatcher(mImgClearName));
        mEtPassWord.addTextChangedListener(new EditTextWatcher(mImgClearPwd) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is filtered, not just the changed range. setText fires
                // this method again, but the second pass finds the text unchanged and stops.
                // setText also resets the cursor, so it is moved to the end; for example, if
                // filtering turns 5 characters into 4, the cursor lands at 4.
                String input = mEtPassWord.getText().toString();
                String ruleAfter = StringUtils.filterInputPwd(input);
                if(!input.equals(ruleAfter)){  //过滤不符合条件的密码
                    mEtPassWord.setText(ruleAfter);
                    mEtPassWord.setSelection(ruleAfter.length());
                }
            }
        });

        // RxBinding's textChangeEvents emits the current text on subscribe, so each stream starts
        // with a value and the button state is correct before any typing.
        Observable<Boolean> observableName = RxTextView.textChangeEvents(mEtUserName).map(new Function<TextViewTextChangeEvent, Boolean>() {
            @Override
            public Boolean apply(TextViewTextChangeEvent s) throws Exception {
                return !TextUtils.isEmpty(s.text().toString());
            }
        });

        Observable<Boolean> observablePass = RxTextView.textChangeEvents(mEtPassWord).map(new Function<TextViewTextChangeEvent, Boolean>() {
            @Override
            public Boolean apply(TextViewTextChangeEvent s) throws Exception {
                return !TextUtils.isEmpty(s.text().toString());
            }
        });

        // combineLatest emits only once both streams have a value, then on every change; for
        // example, name "a" and an empty password give false and disable the login button.
        Observable.combineLatest(observableName,observablePass, new BiFunction<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean aBoolean, Boolean aBoolean2) throws Exception {
                return aBoolean && aBoolean2;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                mTvLogin.setEnabled(aBoolean);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoginFailed(String code, String msg) {
        // These two result codes show the not_match_errors string through showMsg; any other code
        // shows the server's message as a toast.
        if(TextUtils.equals("2015", code) || TextUtils.equals("2017", code)){
            showMsg(getString(R.string.not_match_errors));
        }else{
            showToast(msg);
        }
    }

    @Override
    public void getAliPayQuickSignSuccess() {
        // The AuthTask is bound to this activity and handed to the presenter, which drives the
        // Alipay authorisation.
        AuthTask authTask = new AuthTask(this);
        mPresenter.aliPayQuickLogin(authTask);
    }

    @Override
    public void aliPayQuickLoginSuccess() {
        // The token comes from AppConfig rather than from a parameter, so AppConfig must already
        // hold a delivery token when this callback fires.
        mPresenter.userQuickLogin(AppConfig.getDeliveryToken());
    }

    @Override
    public void onLoginSuccess(LoginRes loginRes) {
        // The token goes to memory and to preferences, and isQuickLogin "0" marks a password
        // login; the screen closes only later, in getUserInfoSuccess.
        AppConfig.setAuthToken(loginRes.authToken); //设置Token
        SharedPrefUtils.getSpInstance().putProp(this, "isQuickLogin", "0");
        SharedPrefUtils.getSpInstance().putProp(this, "AuthToken", loginRes.authToken);
        mPresenter.getCustomerInfo();
    }

    @Override
    public void quickLoginSuccess(QuickLoginRes quickLoginRes) {
        // Code "1" follows the password path but stores isQuickLogin "1". Code "2" opens phone
        // binding with loginKey and closes this screen. Any other code does nothing, so the screen
        // stays open.
        if(TextUtils.equals("1", quickLoginRes.loginResultCode)){ //直接登录
            AppConfig.setAuthToken(quickLoginRes.authToken); //设置Token
            SharedPrefUtils.getSpInstance().putProp(this, "isQuickLogin", "1");
            SharedPrefUtils.getSpInstance().putProp(this, "AuthToken", quickLoginRes.authToken);
            mPresenter.getCustomerInfo();
        }else if(TextUtils.equals("2", quickLoginRes.loginResultCode)){ //需要绑定手机号
            NavigateManager.startBindPhoneAct(this, quickLoginRes.loginKey);
            this.finish();
        }
    }

    @Override
    public void getUserInfoSuccess(GetUserInfoRes customerInfo) {
        // The user is marked logged in and the profile is stored before the success event is
        // posted, so subscribers see the new state.
        AppConfig.setUserLogin(true);
        AppConfig.setUserInfoRes(customerInfo); //保存用户信息
        SharedPrefUtils.getSpInstance().putProp(this, "userMobile", customerInfo.userMobile);
        // The login_succ_hint format string is filled with the login_in string.
        showToast(String.format(getString(R.string.login_succ_hint), getString(R.string.login_in)));
        // When this event is delivered, this activity's own loginSuccess subscriber calls finish
        // as well.
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        // Both the log user id and the daily-active report use the user's mobile number as the
        // user key.
        LoggerFactory.getLogContext().setUserId(customerInfo.userMobile); //绑定用户
        MPLogger.reportUserActive(customerInfo.userMobile); //日活统计
        UserLoginActivity.this.finish();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_back, R.id.img_clear_name, R.id.img_clear_pwd, R.id.tv_btn_login, R.id.tv_btn_register,
        R.id.tv_verification_login, R.id.tv_forget_pwd, R.id.alipay_quick_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.tv_back:
            UserLoginActivity.this.finish();
            break;
        case R.id.img_clear_name:
            // Clearing a field emits an empty text event, which disables the login button through
            // the combined stream.
            mEtUserName.setText("");
            break;
        case R.id.img_clear_pwd:
            mEtPassWord.setText("");
            break;
        case R.id.tv_btn_login:
            // The keyboard is closed before the request. No empty check is needed here, because
            // the button is enabled only when both fields are non-empty.
            ViewUtils.closeKeyBroad(this);
            mPresenter.onUserLogin(mEtUserName.getText().toString(), mEtPassWord.getText().toString());
            break;
        case R.id.tv_btn_register:  //注册
            NavigateManager.startUserRegisterAct(this);
            break;
        case R.id.tv_verification_login: //验证码登录
            NavigateManager.startVerificationLoginAct(this);
            break;
        case R.id.tv_forget_pwd: //忘记密码
            NavigateManager.startForgetPwdAct(this);
            break;
        case R.id.alipay_quick_login: //支付宝免密登录
            // mNetStatus is inherited from BaseActivity; without a connection, a toast is shown
            // and no sign request is made.
            if(mNetStatus) {
                mPresenter.getAliPayQuickLoginSign();
            }else{
                showToast(getString(R.string.net_work_error));
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(EventManager.LoginSuccess loginSuccess) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(EventManager.RegisterSuccess registerSuccess) {
        // Logs in with the phone and password carried by the registration event; the result comes
        // back through onLoginSuccess or onLoginFailed as for a manual login.
        mPresenter.onUserLogin(registerSuccess.phone,registerSuccess.password);
    }
}
