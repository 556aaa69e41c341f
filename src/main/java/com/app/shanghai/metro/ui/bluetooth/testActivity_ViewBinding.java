package com.app.shanghai.metro.ui.bluetooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

/**
 * Binds 21 edit fields, btn1, btn2 and txtLog on testActivity and wires three click listeners.
 * unbind clears the same sets.
 */
public class testActivity_ViewBinding<T extends testActivity> implements Unbinder {
  protected T target;

  private View view604963503;

  private View view604963525;

  private View view604963526;

  @UiThread
  public testActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or has another type, so every one of
    // these ids must exist in the layout passed in.
    target.edtZhanghuOs = Utils.findRequiredViewAsType(source, R.id.edt_zhanghu_os, "field 'edtZhanghuOs'", EditText.class);
    target.edtZhanghuMac = Utils.findRequiredViewAsType(source, R.id.edt_zhanghu_mac, "field 'edtZhanghuMac'", EditText.class);
    target.edtZhanghuToken = Utils.findRequiredViewAsType(source, R.id.edt_zhanghu_token, "field 'edtZhanghuToken'", EditText.class);
    target.edtZhanghuRenzhengma = Utils.findRequiredViewAsType(source, R.id.edt_zhanghu_renzhengma, "field 'edtZhanghuRenzhengma'", EditText.class);
    target.edtZhanghuFakaMac = Utils.findRequiredViewAsType(source, R.id.edt_zhanghu_faka_mac, "field 'edtZhanghuFakaMac'", EditText.class);
    target.edtYingyongChezhan = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_chezhan, "field 'edtYingyongChezhan'", EditText.class);
    target.edtYingyongKaLeixing = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_ka_leixing, "field 'edtYingyongKaLeixing'", EditText.class);
    target.edtYingyongBiaozhi = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_biaozhi, "field 'edtYingyongBiaozhi'", EditText.class);
    target.edtYingyongInCode = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_in_code, "field 'edtYingyongInCode'", EditText.class);
    target.edtYingyongInTime = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_in_time, "field 'edtYingyongInTime'", EditText.class);
    target.edtYingyongOutCode = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_out_code, "field 'edtYingyongOutCode'", EditText.class);
    target.edtYingyongOutTime = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_out_time, "field 'edtYingyongOutTime'", EditText.class);
    target.edtYingyongMoney = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_money, "field 'edtYingyongMoney'", EditText.class);
    target.edtYingyongAllMoney = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_all_money, "field 'edtYingyongAllMoney'", EditText.class);
    target.edtYingyongAllCount = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_all_count, "field 'edtYingyongAllCount'", EditText.class);
    target.edtYingyongGuochengMac = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_guocheng_mac, "field 'edtYingyongGuochengMac'", EditText.class);
    target.edtYingyongRqCodeCount = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_rq_code_count, "field 'edtYingyongRqCodeCount'", EditText.class);
    target.edtYingyongYuliu = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_yuliu, "field 'edtYingyongYuliu'", EditText.class);
    target.edtAnquanYouxiao = Utils.findRequiredViewAsType(source, R.id.edt_anquan_youxiao, "field 'edtAnquanYouxiao'", EditText.class);
    target.edtAnquanFensan = Utils.findRequiredViewAsType(source, R.id.edt_anquan_fensan, "field 'edtAnquanFensan'", EditText.class);
    target.edtAnquanRenzheng = Utils.findRequiredViewAsType(source, R.id.edt_anquan_renzheng, "field 'edtAnquanRenzheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    view604963503 = view;
    // All three buttons call the same onViewClicked with the clicked view, so that method has to
    // tell them apart by the view it receives.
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
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    view604963525 = view;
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
    target.txtLog = Utils.findRequiredViewAsType(source, R.id.txtLog, "field 'txtLog'", TextView.class);
    // btn3 has no field on the activity. Only its view is kept here, so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn3, "method 'onViewClicked'");
    view604963526 = view;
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
    // This never runs, because Boolean.FALSE unboxes to false.
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtZhanghuOs = null;
    target.edtZhanghuMac = null;
    target.edtZhanghuToken = null;
    target.edtZhanghuRenzhengma = null;
    target.edtZhanghuFakaMac = null;
    target.edtYingyongChezhan = null;
    target.edtYingyongKaLeixing = null;
    target.edtYingyongBiaozhi = null;
    target.edtYingyongInCode = null;
    target.edtYingyongInTime = null;
    target.edtYingyongOutCode = null;
    target.edtYingyongOutTime = null;
    target.edtYingyongMoney = null;
    target.edtYingyongAllMoney = null;
    target.edtYingyongAllCount = null;
    target.edtYingyongGuochengMac = null;
    target.edtYingyongRqCodeCount = null;
    target.edtYingyongYuliu = null;
    target.edtAnquanYouxiao = null;
    target.edtAnquanFensan = null;
    target.edtAnquanRenzheng = null;
    target.btn1 = null;
    target.btn2 = null;
    target.txtLog = null;

    // The constructor always sets these three views, and a repeated unbind is rejected above, so
    // they are non-null here.
    view604963503.setOnClickListener(null);
    view604963503 = null;
    view604963525.setOnClickListener(null);
    view604963525 = null;
    view604963526.setOnClickListener(null);
    view604963526 = null;

    // Clearing target last lets the null check at the top catch a repeated call.
    this.target = null;
  }
}
