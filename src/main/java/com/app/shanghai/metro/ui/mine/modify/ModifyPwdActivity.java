/*
 * Lets the user change a password through three fields (old, new, confirmation), each with a clear
 * icon, and a submit button. Input is filtered as it is typed, and submit stays disabled until all
 * three fields hold at least six characters. A press on submit checks that the new password
 * matches the confirmation and passes StringUtils.checkPwd, then hands both passwords to the
 * injected presenter. The presenter calls back onModifySuccess, which closes the screen, or
 * onError, which shows a toast.
 */
package com.app.shanghai.metro.ui.mine.modify;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.utils.EditTextWatcher;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity implements ModifyPwdContract.View {

    @BindView(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_check_pwd)
    EditText mEtCheckPwd;
    @BindView(R.id.img_clear_old_pwd)
    ImageView mImgClearOldPwd;
    @BindView(R.id.img_clear_new_pwd)
    ImageView mImgClearNewPwd;
    @BindView(R.id.img_clear_check_pwd)
    ImageView mImgClearCheckPwd;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;


    /**
     * Set by initInjector through the data service component and null before that, so setPresenter
     * depends on injection having happened first.
     */
    @Inject
    public ModifyPwdPresenter mPresenter;


    @Override
    public int getContentLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initInjector() {
        this.getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.modify_pwd));
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, because modifyPassWord reads
        // mView.context() when it starts the request.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        // When StringUtils.filterInputPwd changes the text, setText re-enters this callback. On
        // that second pass the text already equals its filtered form, so the loop stops.
        // setSelection puts the cursor at the end of the replaced text.
        mEtOldPwd.addTextChangedListener(new EditTextWatcher(mImgClearOldPwd) {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = mEtOldPwd.getText().toString();
                String filterStr = StringUtils.filterInputPwd(s);
                if (!s.equals(filterStr)) {
                    mEtOldPwd.setText(filterStr);
                    mEtOldPwd.setSelection(filterStr.length());
                    return;
                }
            }
        });
        // Same filtering as the old-password field, for the new password.
        mEtNewPwd.addTextChangedListener(new EditTextWatcher(mImgClearNewPwd) {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = mEtNewPwd.getText().toString();
                String filterStr = StringUtils.filterInputPwd(s);
                if (!s.equals(filterStr)) {
                    mEtNewPwd.setText(filterStr);
                    mEtNewPwd.setSelection(filterStr.length());
                    return;
                }
            }
        });
        // Same filtering again, for the confirmation field.
        mEtCheckPwd.addTextChangedListener(new EditTextWatcher(mImgClearCheckPwd) {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = mEtCheckPwd.getText().toString();
                String filterStr = StringUtils.filterInputPwd(s);
                if (!s.equals(filterStr)) {
                    mEtCheckPwd.setText(filterStr);
                    mEtCheckPwd.setSelection(filterStr.length());
                    return;
                }
            }
        });
        // Each field maps to true only when its length exceeds 5, so "abcde" gives false and
        // "abcdef" gives true.
        Observable<Boolean> oldPwdChangeEvent = RxTextView.textChangeEvents(mEtOldPwd)
                .map(new Function<TextViewTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        return textViewTextChangeEvent.text().toString().length() > 5;
                    }
                });
        Observable<Boolean> newPwdChangeEvent = RxTextView.textChangeEvents(mEtNewPwd)
                .map(new Function<TextViewTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        return textViewTextChangeEvent.text().toString().length() > 5;
                    }
                });
        Observable<Boolean> checkPwdChangeEvent = RxTextView.textChangeEvents(mEtCheckPwd)
                .map(new Function<TextViewTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        return textViewTextChangeEvent.text().toString().length() > 5;
                    }
                });
        // combineLatest emits only after every source has emitted once. RxTextView emits the
        // current text on subscribe, so the empty fields first yield false and submit starts
        // disabled. Any later change to any field recomputes the AND of all three.
        Observable.combineLatest(oldPwdChangeEvent, newPwdChangeEvent, checkPwdChangeEvent,
                (Boolean oldPwdValid, Boolean newPwdValid, Boolean checkPwdValid) -> {
                    return oldPwdValid && newPwdValid && checkPwdValid;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Boolean valid) -> {
                    mTvSubmit.setEnabled(valid);
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onModifySuccess() {
        // Formats the tips string with the screen title inserted, then finishes the activity so
        // the user leaves the screen.
        showToast(String.format(getString(R.string.tips), this.getString(R.string.modify_pwd)));
        finish();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.img_clear_old_pwd, R.id.img_clear_new_pwd, R.id.img_clear_check_pwd, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clear_old_pwd:
                mEtOldPwd.setText("");
                break;
            case R.id.img_clear_new_pwd:
                mEtNewPwd.setText("");
                break;
            case R.id.img_clear_check_pwd:
                mEtCheckPwd.setText("");
                break;
            case R.id.tv_submit:
                // Closes the soft keyboard, then validates and submits.
                ViewUtils.closeKeyBroad(this);
                submitModifyPassWord();
                break;
        }
    }

    private void submitModifyPassWord() {
        // Content comparison: "abc123" against "abc124" shows pwd_not_same and sends no request.
        if (!TextUtils.equals(mEtNewPwd.getText().toString(), mEtCheckPwd.getText().toString())) {
            showToast(getString(R.string.pwd_not_same));
            return;
        }
        String newPassWord = mEtNewPwd.getText().toString();
        // Only the new password goes through StringUtils.checkPwd. The old password only has to
        // pass the six-character gate that enabled submit.
        if (!StringUtils.checkPwd(newPassWord)) {
            showToast(getString(R.string.error_pwd));
            return;
        }

        // The fields are read again here, and the outcome returns through onModifySuccess, onError
        // or showMsg.
        mPresenter.modifyPassWord(mEtOldPwd.getText().toString(), mEtNewPwd.getText().toString());
    }
}
