/*
 * Connects EditTextDialog's layout, title, text field, buttons and divider fields to views looked
 * up in a source view. It sends taps on the cancel and confirm views to onViewClicked. unbind
 * clears every field and both listeners, and throws if it is called again after that.
 */
package com.app.shanghai.metro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class EditTextDialog_ViewBinding<T extends EditTextDialog> implements Unbinder {
    /**
     * Kept for unbind; set to null there to mark the binding as cleared.
     */
    protected T target;

    /**
     * The cancel and confirm views, held so unbind can detach their listeners.
     */
    private View view604963049;
    private View view604963153;

    @UiThread
    public EditTextDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'mDialogLayout'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", EditText.class);
        View view;
        // The cancel view is both a bound field and a click target, so it is looked up once, cast
        // into the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        view604963049 = view;
        // The debouncing listener drops a quick second tap, so confirm cannot call the listener
        // twice before dismiss takes effect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The divider is kept as a plain View, since only its visibility is changed.
        target.mSpaceLine = Utils.findRequiredView(source, R.id.space_line, "field 'mSpaceLine'");
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        view604963153 = view;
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
        // A second unbind throws instead of running on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mDialogLayout = null;
        target.mTvTitle = null;
        target.mEtNickName = null;
        target.mTvCancel = null;
        target.mSpaceLine = null;
        target.mTvSure = null;

        // Removing the listeners stops the views from holding on to the dialog after unbind.
        view604963049.setOnClickListener(null);
        view604963049 = null;
        view604963153.setOnClickListener(null);
        view604963153 = null;

        this.target = null;
    }
}
