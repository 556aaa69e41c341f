/*
 * ButterKnife binding that connects six buttons of TestActivity to its onViewClicked method. The
 * constructor finds each view by id in the source layout, keeps a reference to it, and installs a
 * DebouncingOnClickListener that forwards the clicked view. unbind removes every listener and
 * drops the view references and the target. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.app.shanghai.metro.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  /**
   * Activity that receives the clicks; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each view field is kept only so unbind can detach the listener from the same button; there is
   * one per bound id.
   */
  private View view604963103;

  private View view604963104;

  private View view604963105;

  private View view604963106;

  private View view604963107;

  private View view604963108;

  @UiThread
  public TestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_get_m_s_code, "method 'onViewClicked'");
    view604963103 = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a quick double tap starts only one request or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which keeps the activity reachable from the view
        // until unbind clears it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_bx_code, "method 'onViewClicked'");
    view604963104 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_get_h5_test, "method 'onViewClicked'");
    view604963105 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_get_order_out, "method 'onViewClicked'");
    view604963106 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_get_test_out_order, "method 'onViewClicked'");
    view604963107 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_cerdit_unsign, "method 'onViewClicked'");
    view604963108 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener before nulling its field releases the activity captured by the
    // listener, so a destroyed activity is not held through its views.
    view604963103.setOnClickListener(null);
    view604963103 = null;
    view604963104.setOnClickListener(null);
    view604963104 = null;
    view604963105.setOnClickListener(null);
    view604963105 = null;
    view604963106.setOnClickListener(null);
    view604963106 = null;
    view604963107.setOnClickListener(null);
    view604963107 = null;
    view604963108.setOnClickListener(null);
    view604963108 = null;

    this.target = null;
  }
}
