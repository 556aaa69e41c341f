/*
 * ButterKnife binding for YLTestAct's five test buttons. The constructor finds each required view
 * by id, stores it, and sets a debouncing click listener that calls onViewClicked with the clicked
 * view. unbind clears the listeners, the stored views and the target.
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

public class YLTestAct_ViewBinding<T extends YLTestAct> implements Unbinder {
  protected T target;

  /**
   * Each view field is held only so unbind can detach the listener from the same button.
   */
  private View view604963109;

  private View view604963110;

  private View view604963111;

  private View view604963112;

  private View view604963113;

  @UiThread
  public YLTestAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.test_reg, "method 'onViewClicked'");
    view604963109 = view;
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
    view = Utils.findRequiredView(source, R.id.test_transrecord, "method 'onViewClicked'");
    view604963110 = view;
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
    view = Utils.findRequiredView(source, R.id.test_deposit, "method 'onViewClicked'");
    view604963111 = view;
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
    view = Utils.findRequiredView(source, R.id.test_balance, "method 'onViewClicked'");
    view604963112 = view;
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
    view = Utils.findRequiredView(source, R.id.test_home, "method 'onViewClicked'");
    view604963113 = view;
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
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each listener drops the activity reference that the anonymous listener captured.
    view604963109.setOnClickListener(null);
    view604963109 = null;
    view604963110.setOnClickListener(null);
    view604963110 = null;
    view604963111.setOnClickListener(null);
    view604963111 = null;
    view604963112.setOnClickListener(null);
    view604963112 = null;
    view604963113.setOnClickListener(null);
    view604963113 = null;

    this.target = null;
  }
}
