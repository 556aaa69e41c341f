/*
 * Binds the MineFragment layout's views into the fragment's fields and routes clicks on twelve of
 * them to the fragment's single onClick method. The constructor looks up every view in source by
 * resource id and casts it to the field's type. For each clickable view it keeps its own reference
 * so the listener can later be detached. unbind must run exactly once, after which the fragment's
 * view fields and this object's references are all null; a second call throws. Listeners call back
 * into target, so unbind is what breaks the link from the views to the fragment.
 */
package com.app.shanghai.metro.ui.mine;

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

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * This and the other View fields below each keep one clickable view found by the constructor, so
   * unbind can remove the listener from the same object it was attached to.
   */
  private View view604963221;

  private View view604963220;

  private View view604963225;

  private View view604963212;

  private View view604963216;

  private View view604963219;

  private View view604963223;

  private View view604963224;

  private View view604963222;

  private View view604963218;

  private View view604963217;

  private View view604962943;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    // The view is found once and stored before being cast, so the same object serves as the field
    // value and the listener host, and is the object unbind later clears.
    view604962943 = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mTvRightTitle' and method 'onClick'");
    target.mTvRightTitle = Utils.castView(view604962943, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // re-enable posted after the previous click, so a fast double tap reaches onClick once.
    view604962943.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same target.onClick with the clicked view, so the
        // fragment has to tell the twelve views apart, for example by view id.
        target.onClick(p0);
      }
    });
    target.mImgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'mImgUserHead'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    view604963217 = Utils.findRequiredView(source, R.id.tv_tickets_record, "field 'tvTicketsRecord' and method 'onClick'");
    target.tvTicketsRecord = Utils.castView(view604963217, R.id.tv_tickets_record, "field 'tvTicketsRecord'", TextView.class);
    view604963217.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963218 = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view604963218, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view604963218.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963219 = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = Utils.castView(view604963219, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view604963219.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963221 = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view604963221, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view604963221.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963222 = Utils.findRequiredView(source, R.id.tv_volunteer, "field 'tvVolunteer' and method 'onClick'");
    target.tvVolunteer = Utils.castView(view604963222, R.id.tv_volunteer, "field 'tvVolunteer'", TextView.class);
    view604963222.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963223 = Utils.findRequiredView(source, R.id.tv_lost_and_found, "field 'tvLostAndFound' and method 'onClick'");
    target.tvLostAndFound = Utils.castView(view604963223, R.id.tv_lost_and_found, "field 'tvLostAndFound'", TextView.class);
    view604963223.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963224 = Utils.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack' and method 'onClick'");
    target.tvFeedBack = Utils.castView(view604963224, R.id.tv_feed_back, "field 'tvFeedBack'", TextView.class);
    view604963224.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963225 = Utils.findRequiredView(source, R.id.tv_about_info, "field 'tvAboutInfo' and method 'onClick'");
    target.tvAboutInfo = Utils.castView(view604963225, R.id.tv_about_info, "field 'tvAboutInfo'", TextView.class);
    view604963225.setOnClickListener(new DebouncingOnClickListener() {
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
    // These three views get no listener, so no separate View reference is kept for them and unbind
    // only nulls the fragment fields.
    target.tvTotalMileage = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage, "field 'tvTotalMileage'", TextView.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.tvTotalRanking = Utils.findRequiredViewAsType(source, R.id.tv_total_ranking, "field 'tvTotalRanking'", TextView.class);
    // The field tvTripRemind is bound to the id tv_right_remind; the quoted text names the field,
    // so a lookup error mentions tvTripRemind rather than the id.
    view604963220 = Utils.findRequiredView(source, R.id.tv_right_remind, "field 'tvTripRemind' and method 'onClick'");
    target.tvTripRemind = Utils.castView(view604963220, R.id.tv_right_remind, "field 'tvTripRemind'", TextView.class);
    view604963220.setOnClickListener(new DebouncingOnClickListener() {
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
    view604963216 = Utils.findRequiredView(source, R.id.tv_my_wallet, "field 'mTvMyWallet' and method 'onClick'");
    target.mTvMyWallet = Utils.castView(view604963216, R.id.tv_my_wallet, "field 'mTvMyWallet'", TextView.class);
    view604963216.setOnClickListener(new DebouncingOnClickListener() {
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
    // The user info block is cast to LinearLayout, so the layout must declare lay_user_info as a
    // LinearLayout or a subclass; a tap anywhere in it goes to onClick.
    view604963212 = Utils.findRequiredView(source, R.id.lay_user_info, "field 'layUserInfo' and method 'onClick'");
    target.layUserInfo = Utils.castView(view604963212, R.id.lay_user_info, "field 'layUserInfo'", LinearLayout.class);
    view604963212.setOnClickListener(new DebouncingOnClickListener() {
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
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  /**
   * Call once, when the fragment's view is torn down; the CallSuper mark means a subclass
   * overriding this must still call it so every field is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the old view tree be freed while the fragment object
    // lives on, and a later use of these fields fails as a null dereference instead of touching
    // stale views.
    target.mTvLeftTitle = null;
    target.mTvRightTitle = null;
    target.mImgUserHead = null;
    target.mTvNickName = null;
    target.tvTicketsRecord = null;
    target.tvOrder = null;
    target.tvCollection = null;
    target.tvAddress = null;
    target.tvVolunteer = null;
    target.tvLostAndFound = null;
    target.tvFeedBack = null;
    target.tvAboutInfo = null;
    target.tvTotalMileage = null;
    target.tvTotalIntegral = null;
    target.tvTotalRanking = null;
    target.tvTripRemind = null;
    target.mTvMyWallet = null;
    target.layUserInfo = null;

    // The anonymous listeners capture target, so each must be removed from its view before the
    // reference is dropped; otherwise a view still held elsewhere would keep the fragment
    // reachable.
    view604962943.setOnClickListener(null);
    view604962943 = null;
    view604963217.setOnClickListener(null);
    view604963217 = null;
    view604963218.setOnClickListener(null);
    view604963218 = null;
    view604963219.setOnClickListener(null);
    view604963219 = null;
    view604963221.setOnClickListener(null);
    view604963221 = null;
    view604963222.setOnClickListener(null);
    view604963222 = null;
    view604963223.setOnClickListener(null);
    view604963223 = null;
    view604963224.setOnClickListener(null);
    view604963224 = null;
    view604963225.setOnClickListener(null);
    view604963225 = null;
    view604963220.setOnClickListener(null);
    view604963220 = null;
    view604963216.setOnClickListener(null);
    view604963216 = null;
    view604963212.setOnClickListener(null);
    view604963212 = null;

    // Clearing target last means a second unbind hits the check above and throws instead of
    // dereferencing the already nulled view fields.
    this.target = null;
  }
}
