/*
 * Shows the outcome of a payment: it reads the paid amount passed in the launching Intent, shows
 * it with the currency unit, and posts a RechargeSuccess event on EventBus carrying whether the
 * payment was a cash pledge. It uses no presenter or injection; its buttons either open
 * MainActivity or close this screen.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.Amounts;
import com.app.shanghai.metro.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessAct extends BaseActivity {
  @BindView(R.id.img_pay_status) ImageView mImgPayStatus;
  @BindView(R.id.tv_pay_status) TextView mTvPayStatus;
  @BindView(R.id.tv_pay_money) TextView mTvPayMoney;
  @BindView(R.id.tv_got_to_ride) TextView mTvGotToRide;
  private Amounts mAmount;

  @Override
  public int getContentLayout() {
    return R.layout.activity_pay_success;
  }

  /**
   * Empty: nothing is injected into this screen.
   */
  @Override public void initInjector() {

  }

  @Override public void setActionBar() {
    setActivityTitle(getString(R.string.title_pay_success));
    setActivityRight(getString(R.string.common_skip), v -> finish());
  }

  @Override public BasePresenter setPresenter() {
    return null;
  }

  @Override public void initView() {
    mTvGotToRide.setOnClickListener(v -> {
      Intent intent = new Intent(this, MainActivity.class);
      // Sends MainActivity the tab index 2 so it can open that tab; this screen is not finished
      // here.
      intent.putExtra("tabIndex", 2);
      startActivity(intent);
    });
  }

  @Override public void initData() {
    // When no Amounts arrives, the amount text keeps its layout value and no event is posted.
    mAmount = (Amounts) NavigateManager.getParcelableExtra(this);
    if (mAmount != null) {
      mTvPayMoney.setText(mAmount.amount + getString(R.string.rmb_unit));
      EventBus.getDefault().post(new EventManager.RechargeSuccess(mAmount.isCashPledge));
    }
  }


}
