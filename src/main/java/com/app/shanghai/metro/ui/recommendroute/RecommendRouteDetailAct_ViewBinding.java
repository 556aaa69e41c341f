/*
 * Binds the views of the recommended-route detail screen to fields of its activity and routes
 * clicks on three text views to the activity's onClick. The constructor runs once per inflated
 * layout. It looks each view up by id in the source view, casts it and writes it into the target,
 * so a missing or mistyped view fails at this point. unbind undoes that work and may run only
 * once, because it nulls the target that it checks on entry.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.amap.api.maps.TextureMapView;
import com.app.shanghai.library.scrolllayout.ContentScrollView;
import com.app.shanghai.library.scrolllayout.ScrollLayout;
import com.app.shanghai.metro.R;

/**
 * The type parameter lets a subclass of the activity reuse this binder; the bound fields on the
 * target must be reachable from this package, since they are assigned directly.
 */
public class RecommendRouteDetailAct_ViewBinding<T extends RecommendRouteDetailAct> extends Object implements Unbinder {
    protected T target;
    /**
     * The three clickable views are kept only so that unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View viewTvSetError;
    private View viewTvSetWarn;
    private View viewTvCollectRoute;

    @UiThread
    public RecommendRouteDetailAct_ViewBinding(T target, View source) {
        super();
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is absent or the view has another class, so layout and field types must stay in step.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_setStartTime, "field 'tvStartTime'", TextView.class);
        // A view that also has a click handler is fetched as a plain View first, so one reference
        // can be cast into the field and also given a listener; the description names the method
        // for the error message.
        View errorView = Utils.findRequiredView(source, R.id.tv_setError, "field 'mTvSetError' and method 'onClick'");
        target.mTvSetError = Utils.castView(errorView, R.id.tv_setError, "field 'mTvSetError'", TextView.class);
        this.viewTvSetError = errorView;
        // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to doClick.
        errorView.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View clicked) {
                // All three clickable views share the target's single onClick, which has to tell
                // them apart by the clicked view.
                target.onClick(clicked);
            }
        });
        View warnView = Utils.findRequiredView(source, R.id.tv_set_warn, "field 'mTvSetWarn' and method 'onClick'");
        target.mTvSetWarn = Utils.castView(warnView, R.id.tv_set_warn, "field 'mTvSetWarn'", TextView.class);
        this.viewTvSetWarn = warnView;
        warnView.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // view_line is bound as a plain View, so any view type in the layout satisfies it.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        View collectView = Utils.findRequiredView(source, R.id.tv_collectRoute, "field 'mTvCollectRoute' and method 'onClick'");
        target.mTvCollectRoute = Utils.castView(collectView, R.id.tv_collectRoute, "field 'mTvCollectRoute'", TextView.class);
        this.viewTvCollectRoute = collectView;
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
        target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", ScrollLayout.class);
        target.mScrollContentLayout = Utils.findRequiredViewAsType(source, R.id.scroll_content_layout, "field 'mScrollContentLayout'", ContentScrollView.class);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once
        // and only after the constructor has run.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRecyclerView = null;
        target.mViewPager = null;
        target.mLlIndicator = null;
        target.tvStartTime = null;
        target.mTvSetError = null;
        target.mTvSetWarn = null;
        target.mViewLine = null;
        target.mTvCollectRoute = null;
        target.mLayBottom = null;
        target.mImgBack = null;
        target.mMapView = null;
        target.mScrollLayout = null;
        target.mScrollContentLayout = null;
        // The listeners capture the target, so they are removed from the retained views before
        // those view fields are dropped.
        this.viewTvSetError.setOnClickListener(null);
        this.viewTvSetError = null;
        this.viewTvSetWarn.setOnClickListener(null);
        this.viewTvSetWarn = null;
        this.viewTvCollectRoute.setOnClickListener(null);
        this.viewTvCollectRoute = null;
        // target is cleared last, so it becomes the marker that the check at the top relies on.
        this.target = null;
    }
}
