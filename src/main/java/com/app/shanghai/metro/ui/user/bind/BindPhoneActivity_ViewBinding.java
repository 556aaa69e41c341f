/*
 * Connects BindPhoneActivity's annotated fields to the views in its layout and routes clicks on
 * the get-code, submit and agreement views to onViewClicked. The constructor fills the fields and
 * sets the listeners; unbind clears both and may run only once.
 */
package com.app.shanghai.metro.ui.user.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
    protected T target;

    private View tvGetCodeView;
    private View tvSubmitView;
    private View tvGetAgreementView;

    @UiThread
    public BindPhoneActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The findRequired calls throw if the id is absent or the view has another type, so a
        // layout mismatch shows up at bind time.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'mTvGetCode'", TextView.class);
        // Clickable views are kept so unbind can remove their listeners; the agreement view has no
        // field on the activity, so this is its only reference.
        this.tvGetCodeView = view;
        // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
        // main thread runs, so a quick double tap does not send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCbContract = Utils.findRequiredViewAsType(source, R.id.cbg_contract, "field 'mCbContract'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_getArgeement, "method 'onViewClicked'");
        this.tvGetAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing the fields drops the activity's references to its views even if this binder
        // object is kept.
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvGetCode = null;
        target.mTvSubmit = null;
        target.mCbContract = null;

        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvGetAgreementView.setOnClickListener(null);
        tvGetAgreementView = null;

        this.target = null;
    }
}
