/*
 * Screen that binds a mobile number to a login: the user requests an SMS code, types it and
 * submits, after which the session is stored and the screen closes. Clicks are handed to the
 * injected presenter, which reports back through the View methods here. A successful code request
 * starts a countdown whose length grows with the day's request count, kept in shared preferences
 * under today's date. Submission is a two-step chain: quickLoginBindSuccess stores the auth token
 * and asks for the profile, then getUserInfoSuccess marks the user logged in, posts a LoginSuccess
 * event and finishes.
 */
package com.app.shanghai.metro.ui.user.bind;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.QuickLoginBindRes;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mpaas.mpaasadapter.api.MPLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity implements BindPhoneContract.View {

    @Inject
    BingPhonePresenter mPresenter;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_getCode)
    TextView mTvGetCode;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.cbg_contract)
    CheckBox mCbContract;

    /**
     * Codes successfully requested today; loaded in initData and bumped after each successful
     * request.
     */
    private int mTimes = 0;
    /**
     * Key read from the launching intent and sent back unchanged with the bind request.
     */
    private String mLoginKey;
    // Countdown length in seconds, indexed by how many codes were requested today
    private int[] timeLengths = new int[]{0, 60, 60, 120, 300, 600};
    /**
     * Number the last code was requested for; submit is refused unless the phone field still holds
     * it.
     */
    private String mPhoneNum;
    private SharedPrefUtils mSharedPrefUtils;

    @Override
    public int getContentLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.bind_mobile));
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned so presenter callbacks have a view
        // to reach from the start.
        mPresenter.attachView(this);
        return mPresenter;
    }


    @Override
    public void initView() {
        // Submit is enabled only while the box is checked, the phone passes isMobile and the code
        // has at least four characters. RxBinding emits each widget's current state on subscribe,
        // so combineLatest has a value from all three at once and sets the button's state right
        // away.
        Observable<Boolean> checkObservale = RxCompoundButton.checkedChanges(mCbContract);
        Observable<Boolean> phoneObservale = RxTextView
                .textChangeEvents(mEtPhone)
                .map(textChangeEvent -> StringUtils.isMobile(textChangeEvent.text().toString()));
        Observable<Boolean> codeObservale = RxTextView
                .textChangeEvents(mEtCode)
                .map(textChangeEvent -> textChangeEvent.text().toString().length() > 3);
        Observable
                .combineLatest(checkObservale, phoneObservale, codeObservale, (o1, o2, o3) -> o1 && o2 && o3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    mTvSubmit.setEnabled(aBoolean);
                });
    }

    @Override
    public void initData() {
        mLoginKey = NavigateManager.getStringExtra(this);
        mSharedPrefUtils = SharedPrefUtils.getSpInstance();
        // The count is stored under the date string, so a new day reads a fresh key and starts
        // from zero.
        String shapeTimes = mSharedPrefUtils.getProp(this, DateUtils.getCurrentDate("yyyy-MM-dd"));
        // If the stored value is missing or not a number, parsing throws and the count stays 0.
        try {
            mTimes = Integer.parseInt(shapeTimes);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.tv_getCode, R.id.tv_submit, R.id.tv_getArgeement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                String phone = mEtPhone.getText().toString();
                if (StringUtils.isMobile(phone)) {
                    // Counts 0 through 5 may still request, so at most six successful requests go
                    // through per day.
                    if (mTimes > 5) {
                        showToast(getString(R.string.verif_max));
                        return;
                    }
                    mPhoneNum = phone;
                    mPresenter.getVerificationCode(phone);
                } else {
                    showToast(R.string.verif_mobile);
                }
                break;
            case R.id.tv_submit:
                if (checkInPut()) {
                    mPresenter.submitBindPhone(mLoginKey, mPhoneNum, mEtCode.getText().toString(), AppConfig.getDeliveryToken());
                }
                break;
            case R.id.tv_getArgeement:
                NavigateManager.startH5PageAct(this, getString(R.string.user_arg), "");
                break;
        }
    }

    private boolean checkInPut() {
        String phone = mEtPhone.getText().toString();
        // mPhoneNum is null until a code has been requested, so this also rejects a submit before
        // any request, as well as a number edited after the code was sent.
        if (!TextUtils.equals(mPhoneNum, phone)) {
            showToast(R.string.verif_mobile);
            return false;
        }
        return true;
    }

    @Override
    public void onError(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void getVerificationCodeSuccess(String errMsg) {
        // The button stays disabled and grey until finishCountDown restores it.
        mTvGetCode.setEnabled(false);
        mTvGetCode.setTextColor(getResources().getColor(R.color.font_gray_8));
        showToast(String.format(getString(R.string.tips), getString(R.string.getCode)));
        mTimes++;
        mSharedPrefUtils.putProp(this, DateUtils.getCurrentDate("yyyy-MM-dd"), mTimes + "");
        // The count is saved before the countdown starts, and the index is clamped to the last
        // entry: the third request gives mTimes 3 and 120 seconds, while the fifth and sixth both
        // give 600.
        mPresenter.startCountDown(timeLengths[Math.min(mTimes, timeLengths.length - 1)]);
    }

    @Override
    public void showCountDown(String content) {
        mTvGetCode.setText(content);
    }

    @Override
    public void finishCountDown() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText(getString(R.string.getCode));
        mTvGetCode.setTextColor(getResources().getColor(R.color.colorItemTitle));
    }

    @Override
    public void quickLoginBindSuccess(QuickLoginBindRes quickLoginBindRes) {
        // Only result code "1" goes on to fetch the profile; any other code ends the flow here
        // without a message.
        if (TextUtils.equals("1", quickLoginBindRes.loginResultCode)) {
            AppConfig.setAuthToken(quickLoginBindRes.authToken);
            mPresenter.getCustomerInfo();
        }
    }

    @Override
    public void getUserInfoSuccess(GetUserInfoRes customerInfo) {
        AppConfig.setUserLogin(true);
        AppConfig.setUserInfoRes(customerInfo);
        showToast(String.format(getString(R.string.tips), getString(R.string.success_login)));
        // The event lets other subscribers react to the login before this screen finishes.
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        // The user's mobile number doubles as the logging user id.
        LoggerFactory.getLogContext().setUserId(customerInfo.userMobile);
        MPLogger.reportUserActive(customerInfo.userMobile);
        finish();
    }
}
