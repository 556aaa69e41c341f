/*
 * Binds the main screen's views, click handlers and tab names onto a MainActivity and releases
 * them again. The constructor looks up each required view under source, casts it to its declared
 * type and writes it into the target's fields. It then wires two click listeners that forward to
 * target.onClick and loads the tab-name string array. unbind nulls the same fields, detaches both
 * listeners and clears target, so calling it a second time throws.
 */
package com.app.shanghai.metro.ui.main;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.MainBottomNavigationView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the img_right view so unbind can remove its click listener.
   */
  private View view604963256;

  /**
   * Keeps the rl_toolbar_title view so unbind can remove its click listener.
   */
  private View view604963255;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time instead of as a null field later.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // img_right is fetched once as a plain View because it is both the mImgRight field, cast on
    // the next line, and a click source.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onClick'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    view604963256 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick. Both views
    // share target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'mTvNetwork'", TextView.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.view_bottom_navigation, "field 'mNavigationView'", MainBottomNavigationView.class);
    target.tvGuide1 = Utils.findRequiredViewAsType(source, R.id.tv_guide_1, "field 'tvGuide1'", TextView.class);
    target.tvGuide2 = Utils.findRequiredViewAsType(source, R.id.tv_guide_2, "field 'tvGuide2'", TextView.class);
    // rl_toolbar_title gets only a click listener and no field on the target.
    view = Utils.findRequiredView(source, R.id.rl_toolbar_title, "method 'onClick'");
    view604963255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Resources res = source.getResources();
    // mTabArray comes from resources, not from a view, so unbind leaves it untouched.
    target.mTabArray = res.getStringArray(R.array.main_tab_name);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks an earlier unbind, so a second call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mTvTitle = null;
    target.mImgRight = null;
    target.mTvNetwork = null;
    target.mNavigationView = null;
    target.tvGuide1 = null;
    target.tvGuide2 = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture target.
    view604963256.setOnClickListener(null);
    view604963256 = null;
    view604963255.setOnClickListener(null);
    view604963255 = null;

    this.target = null;
  }
}
