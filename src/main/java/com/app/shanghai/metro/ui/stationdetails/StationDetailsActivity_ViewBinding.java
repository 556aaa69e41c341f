/*
 * Binds a StationDetailsActivity to its inflated layout. The constructor looks up eight views by
 * id and stores them in the activity's fields. It then looks up seven clickable views and routes
 * every click to the activity's single onViewClicked method. The clickable views are kept in this
 * binding so that unbind can detach their listeners. unbind clears the activity fields and the
 * stored target, and a second unbind call throws. Construction must happen after the layout
 * exists, on the UI thread.
 */
package com.app.shanghai.metro.ui.stationdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.amap.api.maps.TextureMapView;
import com.app.shanghai.library.R;

public class StationDetailsActivity_ViewBinding<T extends StationDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener. The activity has no field for these
   * clickable views.
   */
  private View view604963079;

  private View view604963080;

  private View view604963081;

  private View view604963082;

  private View view604963083;

  private View view604963086;

  private View view604963087;

  @UiThread
  public StationDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts, so an id that belongs to a view of a different class
    // fails here too.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'mTvDateTime'", TextView.class);
    target.mLinesGroup = Utils.findRequiredViewAsType(source, R.id.rg_lines, "field 'mLinesGroup'", RadioGroup.class);
    target.mDirectionsLayout = Utils.findRequiredViewAsType(source, R.id.ll_directions_tab_container, "field 'mDirectionsLayout'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mTvNearlyDiscount = Utils.findRequiredViewAsType(source, R.id.tv_nearly_discount, "field 'mTvNearlyDiscount'", TextView.class);
    target.mDiscountLayout = Utils.findRequiredViewAsType(source, R.id.ll_discount_apply_tab_container, "field 'mDiscountLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_contentView, "field 'mContentLayout'", LinearLayout.class);
    // All seven clickable views share one handler, so onViewClicked must tell them apart from the
    // view it receives.
    view604963079 = Utils.findRequiredView(source, R.id.tv_toilet_info, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores repeated clicks until the one it dispatched has been
    // handled on the main thread, so a fast double tap reaches onViewClicked only once.
    view604963079.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        // Calls the captured constructor parameter, not this.target, so a click after unbind would
        // still reach the activity. unbind prevents that by removing the listeners.
        target.onViewClicked(p0);
      }
    });
    view604963080 = Utils.findRequiredView(source, R.id.tv_facilities, "method 'onViewClicked'");
    view604963080.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963081 = Utils.findRequiredView(source, R.id.tv_facilities_info, "method 'onViewClicked'");
    view604963081.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963082 = Utils.findRequiredView(source, R.id.tv_bus_routes, "method 'onViewClicked'");
    view604963082.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963083 = Utils.findRequiredView(source, R.id.tv_entrance, "method 'onViewClicked'");
    view604963083.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963086 = Utils.findRequiredView(source, R.id.tv_line_start, "method 'onViewClicked'");
    view604963086.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963087 = Utils.findRequiredView(source, R.id.tv_end, "method 'onViewClicked'");
    view604963087.setOnClickListener(new DebouncingOnClickListener() {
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
    // this.target is set to null at the end of unbind, so a second call stops here with
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the activity's view references lets the view tree be collected even while the
    // activity object is still referenced.
    target.mScrollView = null;
    target.mTvDateTime = null;
    target.mLinesGroup = null;
    target.mDirectionsLayout = null;
    target.mMapView = null;
    target.mTvNearlyDiscount = null;
    target.mDiscountLayout = null;
    target.mContentLayout = null;

    // Each listener is removed before its view reference is dropped. Otherwise the view would keep
    // a listener that holds the activity.
    view604963079.setOnClickListener(null);
    view604963079 = null;
    view604963080.setOnClickListener(null);
    view604963080 = null;
    view604963081.setOnClickListener(null);
    view604963081 = null;
    view604963082.setOnClickListener(null);
    view604963082 = null;
    view604963083.setOnClickListener(null);
    view604963083 = null;
    view604963086.setOnClickListener(null);
    view604963086 = null;
    view604963087.setOnClickListener(null);
    view604963087 = null;

    this.target = null;
  }
}
