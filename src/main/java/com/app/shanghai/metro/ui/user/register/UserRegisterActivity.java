/*
 * Drives the phone registration screen: the register button is enabled only while the agreement
 * box is ticked, the phone passes StringUtils.isMobile, the code has at least 4 characters and the
 * password at least 6. A code request checks the phone and a per-day request count, then asks the
 * presenter, which answers through getSmsCodeSuccess, showCountDown and finishCountDown.
 * Registration is submitted only for the phone a code was last sent to, and on success the
 * credentials go out on the EventBus and the screen closes.
 */
package com.app.shanghai.metro.ui.user.register;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.utils.EditTextWatcher;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户注册
 */
public class UserRegisterActivity extends BaseActivity implements UserRegisterContract.View {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.img_clear_pwd)
    ImageView mImgClearPwd;
    @BindView(R.id.cb_contract)
    CheckBox mCbContract;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @Inject
    UserRegisterPresenter mPresenter;
    /**
     * Successful code requests today, loaded from shared preferences in initData and raised by one
     * in getSmsCodeSuccess.
     */
    private int mTimes = 0;
    /**
     * Countdown lengths read with mTimes after it is incremented: the first success reads index 1
     * (60) and the fifth reads index 5 (600), so index 0 is never used.
     */
    private int[] timeLengths = {0, 60, 60, 120, 300, 600};
    private SharedPrefUtils mSharedPrefUtils;
    /**
     * Set only in getSmsCodeSuccess and cleared at the start of every getSmsCode call, so even a
     * rejected new request invalidates the earlier code.
     */
    private boolean mCheckSmsCode;
    /**
     * Phone the last code was requested for; submitUserRegister rejects any other number in the
     * field.
     */
    private String mPhoneNum;

    public UserRegisterActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_user_register;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.title_user_register));
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before handing the presenter to the base class, so presenter
        // callbacks have a view to reach.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        mEtPassword.addTextChangedListener(new EditTextWatcher(mImgClearPwd) {//过滤特殊字符
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares the raw text with StringUtils.filterInputPwd's result and rewrites the
                // field only when they differ.
                String temp = mEtPassword.getText().toString();
                String tem = StringUtils.filterInputPwd(temp);
                if (!temp.equals(tem)) {
                    // Writing back fires this listener again, but then the text already equals its
                    // filtered form, so it stops; the cursor is put at the end so typing continues
                    // after the last character.
                    mEtPassword.setText(tem);
                    mEtPassword.setSelection(tem.length());
                }
            }
        });
        Observable<Boolean> o1 = RxCompoundButton.checkedChanges(mCbContract);
        Observable<Boolean> o2 = RxTextView.textChangeEvents(mEtPhone)
                .map((TextViewTextChangeEvent event) -> StringUtils.isMobile(event.text().toString()));
        Observable<Boolean> o3 = RxTextView.textChangeEvents(mEtCode)
                .map((TextViewTextChangeEvent event) -> event.text().toString().length() > 3);
        Observable<Boolean> o4 = RxTextView.textChangeEvents(mEtPassword)
                .map((TextViewTextChangeEvent event) -> event.text().toString().length() > 5);
        // combineLatest emits only once all four sources have emitted, then re-evaluates the AND
        // on every change of any one of them.
        Observable.combineLatest(o1, o2, o3, o4,
                (aBoolean, aBoolean2, aBoolean3, aBoolean4) -> aBoolean && aBoolean2 && aBoolean3 && aBoolean4).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    mTvRegister.setEnabled(aBoolean);
                });
    }

    @Override
    public void initData() {
        mSharedPrefUtils = SharedPrefUtils.getSpInstance();
        // Today's date is the preference key, so each day starts from its own count.
        String currDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        String shapeTimes = mSharedPrefUtils.getProp(this, currDate);
        // If the stored value is not a valid integer, the exception is swallowed and mTimes stays
        // 0.
        try {
            int times = Integer.parseInt(shapeTimes);
            mTimes = times;
        } catch (Exception e) {
        }
    }

    @Override
    public void registerSuccess(String mCellPhone, String mPassword) {
        ToastUtils.showToast(getString(R.string.register_success));
        EventBus.getDefault().post(new EventManager.RegisterSuccess(mCellPhone, mPassword));
        finish();
    }

    @Override
    public void getSmsCodeSuccess() {
        mCheckSmsCode = true;
        mTvGetCode.setEnabled(false);
        mTvGetCode.setTextColor(getResources().getColor(R.color.font_gray_8));
        showToast(String.format(getString(R.string.tips_sms_code_sent), getString(R.string.btn_get_sms_code)));
        // Example: the count goes from 2 to 3, "3" is saved under today's date and the countdown
        // starts with timeLengths[3], 120.
        mTimes++;
        String currDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        mSharedPrefUtils.putProp(this, currDate, "" + mTimes);
        // At the sixth success mTimes is 6, past the end of timeLengths, so no countdown starts;
        // getSmsCode then refuses further requests that day.
        if (mTimes < 6) {
            mPresenter.startCountDown(timeLengths[mTimes]);
        }
    }

    @Override
    public void showCountDown(String timeS) {
        mTvGetCode.setText(timeS);
    }

    @Override
    public void finishCountDown() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText(getString(R.string.btn_get_sms_code));
        mTvGetCode.setTextColor(getResources().getColor(R.color.button_clickable));
    }

    @Override
    public void onError(String s) {
        showToast(s);
    }

    @OnClick({R.id.tv_get_code, R.id.img_clear_pwd, R.id.agreement, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                getSmsCode();
                break;
            case R.id.agreement://注册协议
                NavigateManager.startH5PageAct(UserRegisterActivity.this, getString(R.string.register_agreement), "http://agreement.example/pages/home/index.html");
                break;
            case R.id.img_clear_pwd:
                mEtPassword.setText("");
                break;
            case R.id.tv_register://完成
                ViewUtils.closeKeyBroad(UserRegisterActivity.this);
                submitUserRegister();
                break;
        }
    }

    private void getSmsCode() {
        String phone = mEtPhone.getText().toString();
        mCheckSmsCode = false;
        if (!StringUtils.isMobile(phone)) {
            showToast(R.string.error_phone);
            return;
        }
        // Blocks once six codes have been sent today.
        if (mTimes > 5) {
            showToast(getString(R.string.tips_get_code_btn_later));
            return;
        }
        mPhoneNum = phone;
        mPresenter.getVerificationCode(phone);
    }

    private void submitUserRegister() {
        if (!mCheckSmsCode) {
            showToast(getString(R.string.tips_get_sms_code_first));
            return;
        }
        // Stops a user from getting a code for one number and then registering another.
        if (!TextUtils.equals(mPhoneNum, mEtPhone.getText().toString())) {
            showToast(getString(R.string.error_phone));
            return;
        }
        String smsCode = mEtCode.getText().toString();
        String password = mEtPassword.getText().toString();
        // The button already requires 6 characters; StringUtils.checkPwd applies its own rule on
        // top.
        if (!StringUtils.checkPwd(password)) {
            showToast(getString(R.string.error_pwd));
            return;
        }
        mPresenter.onUserRegister(mPhoneNum, smsCode, password);
    }
}
