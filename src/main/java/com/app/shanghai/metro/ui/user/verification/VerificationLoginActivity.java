/*
 * Runs the log-in-by-SMS-code screen. The user requests a code for a valid mobile number; on
 * success the activity disables the code button and starts a countdown that grows with each
 * request. Login is only submitted when a code was requested and the phone field still matches the
 * number it was sent to. A successful login stores the auth token and asks the presenter for
 * customer info. On receipt the activity marks the user logged in, posts LoginSuccess on EventBus
 * and closes.
 */
package com.app.shanghai.metro.ui.user.verification;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRes;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mpaas.mpaasadapter.api.MPLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VerificationLoginActivity extends BaseActivity implements VerificationLoginContract.View {
    @Inject
    VerificationLoginPresenter mPresenter;

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    /**
     * True once a code request has succeeded; reset to false when the get-code button is pressed
     * with an invalid number, which then blocks submitUserLogin.
     */
    private boolean mCheckSmsCode;

    /**
     * Number the last code was requested for; login is refused if the phone field no longer equals
     * it.
     */
    private String mPhoneNum;

    private int mTimes = 0; //倒计时的次数
    /**
     * Indexed by mTimes after its increment, so index 0 is never read: requests 1 to 5 wait 60,
     * 60, 120, 300 and 600 seconds, and every later one stays at 600.
     */
    private int timeLengths[] = {0, 60, 60, 120, 300, 600};  //下次倒计时的时间长度

    public VerificationLoginActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_verification_login;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.verification_login));
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches the view before handing the presenter back, so presenter callbacks have a
        // target from the start.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        // Login is enabled only while the phone passes StringUtils.isMobile and the code has at
        // least four characters. combineLatest emits only after both fields have produced a value,
        // then re-evaluates on every edit to either.
        Observable<Boolean> obPhone = RxTextView.textChangeEvents(mEtPhone).map(textViewTextChangeEvent -> StringUtils.isMobile(textViewTextChangeEvent.text().toString()));
        Observable<Boolean> obCode = RxTextView.textChangeEvents(mEtCode).map(textViewTextChangeEvent -> textViewTextChangeEvent.text().toString().length() > 3);
        Observable.combineLatest(obPhone, obCode, (aBoolean, aBoolean2) -> aBoolean && aBoolean2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> mTvLogin.setEnabled(aBoolean));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void getVerificationCodeSuccess() {
        // Disabled for the countdown; finishCountDown re-enables it and restores the clickable
        // colour.
        mTvGetCode.setEnabled(false);
        mCheckSmsCode = true;
        mTvGetCode.setTextColor(getResources().getColor(R.color.font_gray_8));
        showToast(String.format(getString(R.string.tips), getString(R.string.getCode)));
        mTimes++;
        // after the last entry, keep using the longest wait
        mPresenter.startCountDown(timeLengths[Math.min(mTimes, timeLengths.length - 1)]);

    }

    @Override
    public void showCountDown(String time) {
        mTvGetCode.setText(time);
    }

    @Override
    public void finishCountDown() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText(getString(R.string.getCode));
        mTvGetCode.setTextColor(getResources().getColor(R.color.button_clickable));
    }

    @Override
    public void onLoginSuccess(LoginRes loginRes) {
        // The token goes into AppConfig for this session and into shared preferences, together
        // with the quick-login flag, before customer info is requested.
        AppConfig.setAuthToken(loginRes.authToken);
        SharedPrefUtils.getSpInstance().putProp(this, "isQuickLogin", "1");
        SharedPrefUtils.getSpInstance().putProp(this, "AuthToken", loginRes.authToken);
        mPresenter.getCustomerInfo();
    }

    @Override
    public void getUserInfoSuccess(GetUserInfoRes customerInfo) {
        AppConfig.setUserLogin(true);
        AppConfig.setUserInfoRes(customerInfo);
        showToast(String.format(getString(R.string.tips), getString(R.string.auth_failed)));
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        // The user's mobile number serves as both the logging user id and the active-user report
        // key.
        LoggerFactory.getLogContext().setUserId(customerInfo.userMobile);
        MPLogger.reportUserActive(customerInfo.userMobile);
        // Closes only after the login event is posted and logging is tagged, so listeners see the
        // logged-in state first.
        finish();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getSmsCode();
                break;
            case R.id.tv_login:
                // Hides the keyboard before validation, so any toast from submitUserLogin is not
                // covered.
                ViewUtils.closeKeyBroad(this);
                submitUserLogin();
                break;
        }
    }

    private void getSmsCode() {
        String phomeNumber = mEtPhone.getText().toString();
        if (StringUtils.isMobile(phomeNumber)) {
            // Remembered before the request goes out; mCheckSmsCode is only set once the presenter
            // reports success.
            mPhoneNum = phomeNumber;
            mPresenter.getVerificationCode(phomeNumber);
        } else {
            mCheckSmsCode = false;
            showToast(R.string.verif_mobile);
        }
    }

    private void submitUserLogin() {
        // Two gates apply: a code must have been requested successfully, and the phone field must
        // still equal mPhoneNum. For example, requesting a code for one number and then editing
        // the field to another shows the mobile-validation toast instead of submitting.
        if (!mCheckSmsCode) {
            showToast(getString(R.string.tips_get_sms_code_first));
            return;
        }
        if (!TextUtils.equals(mPhoneNum, mEtPhone.getText().toString())) {
            showToast(getString(R.string.verif_mobile));
            return;
        }

        mPresenter.onUserLogin(mPhoneNum, mEtCode.getText().toString());
    }
}
