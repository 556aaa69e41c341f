/*
 * Runs a two-step password reset screen: first a phone number and SMS code, then a new password
 * typed twice. Clicks reach onViewClicked, which calls the injected presenter, and the presenter
 * answers through the View callbacks here to start countdowns, swap layouts, show errors or close
 * the screen. RxBinding streams over the text fields keep Next and Submit enabled only while their
 * inputs pass length and format checks. Watchers on both password fields remove characters the
 * password filter rejects. mPhoneNum and mTimes carry state from code requests into the later
 * steps.
 */
package com.app.shanghai.metro.ui.user.password;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.utils.EditTextWatcher;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ForgotPwdActivity extends BaseActivity implements ForgotPwdContract.View {

    @Inject
    ForgotPwdPresenter mPresenter;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep;
    @BindView(R.id.code_layout)
    LinearLayout mCodeLayout;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_check_pwd)
    EditText mEtCheckPwd;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.pwd_layout)
    LinearLayout mPwdLayout;

    /**
     * Counts successful code requests and indexes timeLengths. Because it is incremented before
     * the lookup, index 0 is never used: the first success waits 60, then 60, 120, 300, 600, and
     * every later success stays at 600.
     */
    private int mTimes = 0;
    private int[] timeLengths = {0, 60, 60, 120, 300, 600};
    /**
     * Set only when a valid number is sent for a code. The later password submit uses this value,
     * not the phone field's current text, so edits made after requesting a code are ignored.
     */
    private String mPhoneNum;

    public ForgotPwdActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_forgot_pwd;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.forgot_pwd));
    }

    @Override
    public BasePresenter setPresenter() {
        // mPresenter must already be injected by initInjector, or this throws
        // NullPointerException.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {

        mEtPassword.addTextChangedListener(new EditTextWatcher() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText fires this watcher again. The equality check ends that second pass, and
                // setSelection puts the cursor back at the end, because setText moves it.
                String beforStr = mEtPassword.getText().toString();
                String afterStr = StringUtils.filterInputPwd(beforStr);
                if (!beforStr.equals(afterStr)) {
                    mEtPassword.setText(afterStr);
                    mEtPassword.setSelection(afterStr.length());
                }
            }
        });

        mEtCheckPwd.addTextChangedListener(new EditTextWatcher() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String beforStr = mEtCheckPwd.getText().toString();
                String afterStr = StringUtils.filterInputPwd(beforStr);
                if (!beforStr.equals(afterStr)) {
                    mEtCheckPwd.setText(afterStr);
                    mEtCheckPwd.setSelection(afterStr.length());
                }
            }
        });

        // Next is enabled only when the phone passes isMobile and the code has at least 4
        // characters. For example, "123" maps to false and disables it. combineLatest waits until
        // both streams have emitted, and RxBinding emits the current text on subscribe, so the
        // button state is set at once.
        Observable<Boolean> phoneCode = RxTextView.textChangeEvents(mEtPhone)
                .map((TextViewTextChangeEvent event) -> StringUtils.isMobile(event.text().toString()));
        Observable<Boolean> stepOne = RxTextView.textChangeEvents(mEtCode)
                .map((TextViewTextChangeEvent event) -> event.text().toString().length() > 3);

        Observable.combineLatest(phoneCode, stepOne, (Boolean aBoolean, Boolean aBoolean2) -> aBoolean && aBoolean2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> mTvNextStep.setEnabled(aBoolean));

        // Each password field needs at least 6 characters. Matching and checkPwd are checked only
        // in submitSetPassword, so an enabled Submit can still be rejected.
        Observable<Boolean> pwdOb = RxTextView.textChangeEvents(mEtPassword)
                .map((TextViewTextChangeEvent event) -> event.text().toString().length() > 5);
        Observable<Boolean> checkPwdOb = RxTextView.textChangeEvents(mEtCheckPwd)
                .map((TextViewTextChangeEvent event) -> event.text().toString().length() > 5);

        Observable.combineLatest(pwdOb, checkPwdOb, (Boolean aBoolean, Boolean aBoolean2) -> aBoolean && aBoolean2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> mTvSubmit.setEnabled(aBoolean));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    public void getVerificationCodeSuccess() {
        // The button stays disabled and grey until the presenter calls finishCountDown.
        mTvGetCode.setEnabled(false);
        mTvGetCode.setTextColor(getResources().getColor(R.color.font_gray_8));

        showToast(String.format(getString(R.string.tips), getString(R.string.getCode)));
        // the last entry is the longest wait and is reused for all further requests
        if (mTimes < timeLengths.length - 1) {
            mTimes = mTimes + 1;
        }
        // The presenter drives the countdown and reports back through showCountDown and
        // finishCountDown.
        mPresenter.startCountDown(timeLengths[mTimes]);
    }

    @Override
    public void showCountDown(final String s) {
        mTvGetCode.setText(s);
    }

    @Override
    public void finishCountDown() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText(getString(R.string.getCode));
        mTvGetCode.setTextColor(getResources().getColor(R.color.button_clickable));
    }

    @Override
    public void setFirstStepSuccess(String ticket) {
        // The ticket argument is not kept. The later submit sends the code field's text, which is
        // still held in the hidden layout.
        mCodeLayout.setVisibility(View.GONE);
        mPwdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPwdSuccess(String message) {
        // The toast is built from string resources only, not from message.
        ToastUtils.showToast(String.format(this.getString(R.string.tips), getString(R.string.reset_pwd)));
        finish();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next_step, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getSmsCode();
                break;
            case R.id.tv_next_step:
                mPresenter.submitPhoneCode(mEtPhone.getText().toString(), mEtCode.getText().toString());
                break;
            case R.id.tv_submit:
                ViewUtils.closeKeyBroad(ForgotPwdActivity.this);
                submitSetPassword();
                break;
        }
    }

    private void getSmsCode() {
        String phone = mEtPhone.getText().toString();
        // A number that fails isMobile is neither stored nor sent, so mPhoneNum keeps any earlier
        // valid value.
        if (StringUtils.isMobile(phone)) {
            mPhoneNum = phone;
            mPresenter.getVerificationCode(phone);
        } else {
            showToast(R.string.verif_mobile);
        }
    }

    private void submitSetPassword() {
        // The fields must match first. Only then is the shared value checked by checkPwd, and only
        // a value passing both checks reaches the presenter.
        if (!TextUtils.equals(mEtPassword.getText().toString(), mEtCheckPwd.getText().toString())) {
            showToast(getString(R.string.pwd_not_same));
        } else {
            String oldPwd = mEtPassword.getText().toString();
            if (!StringUtils.checkPwd(oldPwd)) {
                showToast(getString(R.string.error_pwd));
            } else {
                // The third argument fills the presenter's ticket parameter with the SMS code
                // text.
                mPresenter.submitNewPwd(mPhoneNum, mEtPassword.getText().toString(), mEtCode.getText().toString());
            }
        }
    }
}
