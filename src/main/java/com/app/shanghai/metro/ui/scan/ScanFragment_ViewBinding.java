/*
 * Copies two views from a ScanFragment's inflated layout into its fields and clears them again on
 * unbind. The constructor looks each view up by id and fails if it is missing or of another type.
 * Unbind may run only once, and it leaves the fragment with no view references.
 */
package com.app.shanghai.metro.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.scan.APTextureView;

public class ScanFragment_ViewBinding<T extends ScanFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ScanFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'mSurfaceView'", APTextureView.class);
        target.mTopViewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'mTopViewContainer'", RelativeLayout.class);
        if (Boolean.FALSE)
            Log.v("hackbyte ", ClassVerifier.class.toString());
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSurfaceView = null;
        target.mTopViewContainer = null;

        // Dropping the target makes any later unbind call throw instead of clearing again.
        this.target = null;
    }
}
