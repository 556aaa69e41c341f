/*
 * Connects ScanCodeActivity's annotated fields to the views in its layout and routes clicks on the
 * open-photo button to its onClick, with quick repeat taps filtered out. unbind clears the same
 * references and the listener, and may run only once.
 */
package com.app.shanghai.metro.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.scan.APTextureView;

public class ScanCodeActivity_ViewBinding<T extends ScanCodeActivity> implements Unbinder {

    protected T target;

    /**
     * Kept so unbind can detach the listener from the same button.
     */
    private View view604963045;

    @UiThread
    public ScanCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", APTextureView.class);
        target.mTopViewContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mTopViewContainer'", RelativeLayout.class);

        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mImgBack'", ImageView.class);
        view604963045 = Utils.findRequiredView(source, R.id.btn_open_photo, "method 'onClick'");
        // The debouncing listener drops clicks that arrive in quick succession before they reach
        // onClick.
        view604963045.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeActivity target = this.target;
        // target is set to null at the end of the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSurfaceView = null;
        target.mTopViewContainer = null;
        target.mImgBack = null;

        view604963045.setOnClickListener(null);
        view604963045 = null;

        this.target = null;
    }

}
