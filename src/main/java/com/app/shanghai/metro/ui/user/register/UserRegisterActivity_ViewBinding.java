/*
 * Connects UserRegisterActivity's annotated fields to views from the inflated layout and routes
 * clicks on four views to onViewClicked. The constructor looks up each view by id, casts it and
 * stores it on the target, keeping each clickable view in its own field. unbind must be called
 * exactly once after binding: it nulls the target's view fields, removes the click listeners and
 * drops the target.
 */
package com.app.shanghai.metro.ui.user.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.R;

public class UserRegisterActivity_ViewBinding<T extends UserRegisterActivity> implements Unbinder {
    protected T target;
    /**
     * The four clickable views are kept here only so unbind can remove their listeners.
     */
    private View view604962923;
    private View view604963130;
    private View view604963131;
    private View view604962926;

    @UiThread
    public UserRegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, so a layout change surfaces at bind time.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        View view;
        // The same view is both stored in mTvGetCode and given a click listener, so it is looked
        // up once and cast separately.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        view604962923 = view;
        // DebouncingOnClickListener drops clicks that follow too quickly on one another, so a
        // double tap cannot send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_clear_pwd, "field 'mImgClearPwd' and method 'onViewClicked'");
        target.mImgClearPwd = Utils.castView(view, R.id.img_clear_pwd, "field 'mImgClearPwd'", ImageView.class);
        view604963130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCbContract = Utils.findRequiredViewAsType(source, R.id.cb_contract, "field 'mCbContract'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
        target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        view604963131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agreement view gets a click listener but no field on the activity.
        view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
        view604962926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so unbind must not run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvGetCode = null;
        target.mEtPassword = null;
        target.mImgClearPwd = null;
        target.mCbContract = null;
        target.mTvRegister = null;

        // Listeners are cleared so the views no longer hold references back to the activity.
        view604962923.setOnClickListener(null);
        view604962923 = null;
        view604963130.setOnClickListener(null);
        view604963130 = null;
        view604963131.setOnClickListener(null);
        view604963131 = null;
        view604962926.setOnClickListener(null);
        view604962926 = null;

        this.target = null;
    }
}
