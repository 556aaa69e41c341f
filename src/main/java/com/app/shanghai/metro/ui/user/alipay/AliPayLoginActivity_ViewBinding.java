/*
 * Butter Knife binding that connects the login button to the activity's onViewClicked and removes
 * that link on unbind. The button is kept in a field only so that unbind can clear its listener.
 */
package com.app.shanghai.metro.ui.user.alipay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class AliPayLoginActivity_ViewBinding<T extends AliPayLoginActivity> implements Unbinder {
    protected T target;

    private View view604962912;

    @UiThread
    public AliPayLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_aliplay_login, "method 'onViewClicked'");
        view604962912 = view;
        // The debouncing listener drops taps that come too close together, so a double tap cannot
        // start two sign requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, since target is set to null at the end of the first.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


        view604962912.setOnClickListener(null);
        view604962912 = null;


        this.target = null;
    }
}
