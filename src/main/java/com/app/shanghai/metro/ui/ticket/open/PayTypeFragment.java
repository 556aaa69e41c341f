/*
 * Drives the open-riding screen, where a user picks a ride mode or payment channel, pays a deposit
 * and then sees a success panel. Presenter callbacks swap one RecyclerView between two adapters:
 * travel types (credit or balance) and metro pay types (alipay or union). They also toggle three
 * panels: the list, the deposit panel and the success panel. Tapping balance loads deposit
 * amounts, and submitting creates an order that is paid through Alipay's PayTask and reported back
 * to the presenter. onResume re-checks status, and success is broadcast on the EventBus.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sdk.app.PayTask;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.Amounts;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.MetropayType;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.TravelTypeModel;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PayTypeFragment extends BaseFragment implements PayTypeContact.View{
  @BindView(R.id.recyclerview) RecyclerView mRecyclerView;

  @BindView(R.id.fl_step_fragment) FrameLayout mPledgeLayout;
  @BindView(R.id.tv_recharge_value) TextView mTvRechargeValue;
  @BindView(R.id.tv_recharge_tips) TextView mTvRechargeTips;
  @BindView(R.id.tv_submit) TextView mTvSubmit;
  @BindView(R.id.tv_preferential) TextView tvPreferential;
  @BindView(R.id.pay_type_layout) LinearLayout mPayTypeLayout;
  @BindView(R.id.tv_pay_title) TextView tvPayTitle;

  @BindView(R.id.fl_preferential_top) FrameLayout flPreferentialTop;
  @BindView(R.id.tv_preferential_top) TextView tvPreferentialTop;
  @BindView(R.id.success_layout) LinearLayout mSuccessLayout;

  /**
   * Set only by showTravelTypeList; the travel-type click handler indexes this list by position,
   * so it must be the same list passed to the adapter.
   */
  private ArrayList<TravelTypeModel> mTravelTypeList;
  private BaseQuickAdapter<TravelTypeModel, BaseViewHolder> mTravelTypeAdapter;

  /**
   * Set by showMetroPayTypeList; the pay-type click handler reads the tapped entry's code from it.
   */
  private ArrayList<MetropayType> mPayTypeList;
  private BaseQuickAdapter<MetropayType, BaseViewHolder> mPayTypeAdapter;

  private int mCurrPosition;
  /**
   * First entry of the last non-empty amounts list. On submit it decides between creating a pledge
   * order and reloading amounts, and aliPayOrderSuccess reads its amount.
   */
  private Amounts mAmounts;
  private MessageDialog dialog;


  @Inject PayTypePresenter mPresenter;

  /**
   * True after a CREDIT row is tapped and false after BALANCE; onResume uses it to choose between
   * the credit-sign check and the recharge check.
   */
  private boolean isCerditSign = false;

  public PayTypeFragment() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public int getContentLayout() {
    return R.layout.fragment_open_pay_type;
  }

  @Override
  public void initInjector() {
    ((DataServiceComponent) getComponent(DataServiceComponent.class)).inject(this);
  }

  @Override
  public BasePresenter setPresenter() {
    mPresenter.attachView(this);
    return mPresenter;
  }

  @Override
  public void getBundle(Bundle bundle) {

  }

  @Override
  public void initView(View view) {
    mTravelTypeAdapter = new BaseQuickAdapter<TravelTypeModel, BaseViewHolder>(R.layout.item_pay_type,
            mTravelTypeList) {
        {
          if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
          }
        }

        @Override
        protected void convert(BaseViewHolder helper, TravelTypeModel item) {
          ImageView ivTipLog = (ImageView) helper.getView(R.id.iv_tips_logo);
          // code is dereferenced, so a null code throws; every code other than CREDIT gets the
          // balance logo and background.
          if (item.code.equals("CREDIT")) {
            helper.setImageResource(R.id.iv_logo, R.drawable.icon_ali_pay_pay)
                  .setBackgroundRes(R.id.iv_bg, R.drawable.shape_item_alipay_bg);
          } else {
            helper.setImageResource(R.id.iv_logo, R.drawable.icon_balance_pay)
                  .setBackgroundRes(R.id.iv_bg, R.drawable.shape_item_pay_bg);
          }

          // The tip icon is hidden when tipsLogo is empty, but its image is still set below, with
          // getTipLogo returning 0 in that case.
          if (TextUtils.isEmpty(item.tipsLogo)) {
            ivTipLog.setVisibility(View.GONE);
          } else {
            ivTipLog.setVisibility(View.VISIBLE);
          }
            helper.setImageResource(R.id.iv_tips_logo, getTipLogo(item.tipsLogo));

          helper.setText(R.id.tv_pay_type, item.configDesc).setText(R.id.tv_tips, item.tips);
        }
      };
    mTravelTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TravelTypeModel travelTypeModel = mTravelTypeList.get(position);
        // CREDIT launches the Alipay authorization flow and marks credit mode, so the next
        // onResume checks sign status. BALANCE loads deposit amounts for showCashData. Any other
        // code does nothing.
        if(TextUtils.equals("CREDIT",travelTypeModel.code)){//信用模式

          // Setting the flag after starting the activity still works, because onResume can only
          // run after this click handler returns.
          doVerify(travelTypeModel.creditAuthLink);
          isCerditSign = true;
        }else if (TextUtils.equals("BALANCE",travelTypeModel.code)) {//余额乘车模式
          mPresenter.initCashInfoData();
          isCerditSign = false;
        }
      }
    });

    mPayTypeAdapter = new BaseQuickAdapter<MetropayType, BaseViewHolder>(R.layout.item_pay_type,
        mPayTypeList) {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      protected void convert(BaseViewHolder helper, MetropayType item) {
         ImageView  view = (ImageView) helper.getView(R.id.iv_tips_logo);
        // Rows whose code is neither alipay nor union keep whatever logo and background the row
        // view already shows.
        if (item.code.equals("alipay")) {
          helper.setBackgroundRes(R.id.iv_bg, R.drawable.shape_item_alipay_bg)
              .setImageResource(R.id.iv_logo, R.drawable.icon_ali_pay_pay);
        } else if (item.code.equals("union")) {
          helper.setBackgroundRes(R.id.iv_bg, R.drawable.shape_item_bank_bg)
              .setImageResource(R.id.iv_logo, R.drawable.icon_blue_pay);
        }
          // getTipLogo yields 0 for an empty or unrecognized tipsLogo, and this adapter does not
          // change the tip icon's visibility.
          helper.setImageResource(R.id.iv_tips_logo, getTipLogo(item.tipsLogo));

        helper.setText(R.id.tv_pay_type, item.configDesc).setText(R.id.tv_tips, item.tips);
      }
    };
    // One RecyclerView serves both lists; showTravelTypeList and showMetroPayTypeList swap the
    // adapter rather than the view.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    mRecyclerView.addItemDecoration(
        new HorizontalDivider(getResources().getDrawable(R.drawable.shape_divider_line)));


    mPayTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // The tapped position is stored and all rows are rebound before any confirmation dialog
        // opens.
        mCurrPosition = position;
        adapter.notifyDataSetChanged();
        // Choosing Alipay only opens a confirmation dialog warning that the choice cannot be
        // switched later; the account is opened only from OnSureClick.
        if (mPayTypeList.get(position).code.equals("alipay")) {
          dialog = new MessageDialog(mActivity, "开通支付宝支付",
              "亲，目前暂时只支持一种支付方式哟，选择后无法切换哦！", true,
              new MessageDialog.OnSelectListener() {
            {
              if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
              }
            }

            @Override
            public void OnSureClick() {
             mPresenter.openAliPayAccount();
            }
          });
          dialog.show();
          dialog.setCancelValue("我在想想");

        } else {
            // Every code other than alipay takes this bank branch. The dialog appears only when
            // cached user info exists; without it the tap does nothing further.
            GetUserInfoRes userInfoRes = AppConfig.getUserInfoRes();
            if(userInfoRes!=null){
                dialog = new MessageDialog(mActivity, "开通银联支付",
                        "亲，目前暂时只支持一种支付方式哟，选择后无法切换哦！", true, new MessageDialog.OnSelectListener() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void OnSureClick() {
                        // The request carries register plus three empty strings, and the resulting
                        // URL comes back through getUnionPayAccessUrlSuccess.
                        GetUnionMetroPayAccessUrl requestParam = new GetUnionMetroPayAccessUrl("register","","","");
                        mPresenter.openBankPayAccount(requestParam);
                    }
                });
                dialog.show();
                dialog.setCancelValue("我在想想");
            }
        }
      }
    });
  }

    /**
     * Maps a tip key to a drawable resource id through the switch; for example, zhe gives
     * R.drawable.ic_zhe. A null, empty or unlisted key leaves the result at 0.
     */
    public int getTipLogo(String tipsLogo) {
        int color = 0;
        if (!TextUtils.isEmpty(tipsLogo)) {
            switch (tipsLogo) {
                case "man":
                    color= R.drawable.ic_man;
                    break;
                case "jian":
                    color= R.drawable.ic_jian;
                    break;
                case "zhe":
                    color= R.drawable.ic_zhe;
                    break;
                case "song":
                    color= R.drawable.ic_song;
                    break;
                case "hui":
                    color= R.drawable.ic_hui;
                    break;
                case "mian":
                    color= R.drawable.ic_mian;
                    break;
            }
        }
        return color;
    }


  @Override
  public void initData() {

  }

  /**
   * Back finishes the hosting activity. Submit creates a pledge order from the loaded amount's
   * configId, or requests the amounts again if none has loaded yet.
   */
  @OnClick({R.id.tv_submit, R.id.btn_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        mActivity.finish();
        break;
      case R.id.tv_submit:

        if (mAmounts != null) {
          mPresenter.createRechargePledgeOrder(mAmounts.configId);
        } else {
            mPresenter.initCashInfoData();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onError(String msg) {
    showToast(msg);
  }

  @Override
  public void showCashData(AmountsListRes amountsListRes) {
    // Switches to the deposit panel and, when entries exist, shows only the first one.
    mPayTypeLayout.setVisibility(View.GONE);
    mSuccessLayout.setVisibility(View.GONE);
    mPledgeLayout.setVisibility(View.VISIBLE);

    // A null or empty list only disables submit; mAmounts keeps any value from an earlier load.
    if(amountsListRes.amountsList!=null&&amountsListRes.amountsList.size()>0){
      mAmounts = amountsListRes.amountsList.get(0);
      String amount = mAmounts.amount;
      mTvRechargeValue.setText(mAmounts.amountPayable);
      mTvRechargeTips.setText(mAmounts.depositLabel);
      mTvSubmit.setText(getString(R.string.open_confirm_pay));
      mTvSubmit.setEnabled(true);

      // top shows the discount label in the top banner, middle shows it inline, and any other
      // position hides both labels.
      if("top".equals(mAmounts.depositDiscountLabelPosition)){
        tvPreferentialTop.setVisibility(View.VISIBLE);
        tvPreferentialTop.setText(mAmounts.depositDiscountLabel);
        flPreferentialTop.setVisibility(View.VISIBLE);
      }else if("middle".equals(mAmounts.depositDiscountLabelPosition)){
        tvPreferential.setVisibility(View.VISIBLE);
        tvPreferential.setText(mAmounts.depositDiscountLabel);
      }else {
        tvPreferentialTop.setVisibility(View.GONE);
        tvPreferential.setVisibility(View.GONE);
      }
    }else {
      mTvSubmit.setEnabled(false);
    }

  }

  /**
   * Disables submit so no order can be created after a failed amounts load.
   */
  @Override
  public void getCashDataFailed(String code, String msg) {
    showToast(msg);
    mTvSubmit.setEnabled(false);
  }

  @Override
  public void showMetroPayTypeList(MetropayTypeRes res) {
    mPayTypeLayout.setVisibility(View.VISIBLE);
    mPayTypeList = res.metropayTypeList;
    mPayTypeAdapter.setNewData(mPayTypeList);
    mRecyclerView.setAdapter(mPayTypeAdapter);
    tvPayTitle.setText(getString(R.string.open_title));
  }

    @Override
    public void showTravelTypeList(TravelTypeRes travelTypeRes) {
        mPayTypeLayout.setVisibility(View.VISIBLE);
        mTravelTypeList = travelTypeRes.travelTypeList;
        mTravelTypeAdapter.setNewData(mTravelTypeList);
        mRecyclerView.setAdapter(mTravelTypeAdapter);
        tvPayTitle.setText(getString(R.string.ride_title));
    }

  @Override
  public void openAliPayAccountSuccess() {
    // Once the Alipay account is open, other screens are notified through the EventBus and the
    // ride-mode list is requested next.
    EventBus.getDefault().post(new EventManager.OpenAccountSuccess());
    mPresenter.getTravelTypeList("firstride://metro.shanghai.app.com.firstride");
  }

    @Override
    public void getUnionPayAccessUrlSuccess(String unionUrl) {
        // An empty URL is ignored; otherwise the returned page is opened through NavigateManager.
        if(!TextUtils.isEmpty(unionUrl)){
            NavigateManager.startH5PageAct(mActivity,"",unionUrl);
        }
    }

    @Override
    public void showCerditSignSuccess() {
        // Credit signing counts as a completed recharge: it posts the same two events as a paid
        // deposit and shows the success panel.
        EventBus.getDefault().post(new EventManager.RechargeSuccess(true));
        EventBus.getDefault().post(new EventManager.OpenRideSuccess());
        showRechargeSuccess();
    }

    @Override
    public void showRechargeFail() {
        // A failed recharge check falls back to listing payment channels.
        mPresenter.getMetroPayTypeList();
    }

    @Override
  public void createOrderSuccess(String orderStr) {
    // PayTask is built from the hosting activity; an empty order string is dropped without calling
    // the presenter.
    PayTask alipay = new PayTask(mActivity);
    if (!TextUtils.isEmpty(orderStr)) {
      mPresenter.alipayPayOrder(alipay, orderStr);
    }
  }

  @Override
  public void aliPayOrderSuccess(PayResult result) {
    // mAmounts is the amount the order was created from, and the formatted recharge amount is
    // nested inside the deposit-success message. The trade is then reported to the presenter
    // before the success events are posted and the success panel is shown.
    showToast(
        String.format(getString(R.string.open_deposit_success), String.format(getString(R.string.recharge_amount), mAmounts.amount)));
    mPresenter.submitMetroPayTrade(result);
    EventBus.getDefault().post(new EventManager.RechargeSuccess(true));
    EventBus.getDefault().post(new EventManager.OpenRideSuccess());
    showRechargeSuccess();
  }

  @Override
  public void checkPledgeSuccess(MetroPayAccountInfo accountInfo) {
    // A null account is ignored. RECHARGED posts all three success events, including
    // OpenAccountSuccess, and shows the success panel. Any other state reloads the payment
    // channels so the user can continue opening.
    if(accountInfo!=null){
      if (TextUtils.equals("RECHARGED",accountInfo.accountState)) {
        EventBus.getDefault().post(new EventManager.RechargeSuccess(true));
        EventBus.getDefault().post(new EventManager.OpenRideSuccess());
        EventBus.getDefault().post(new EventManager.OpenAccountSuccess());
        showRechargeSuccess();
      }else {
        mPresenter.getMetroPayTypeList();
      }
    }
  }

  private void showRechargeSuccess() {
    // Only the success panel stays visible; the list and deposit panels are hidden.
    mPayTypeLayout.setVisibility(View.GONE);
    mPledgeLayout.setVisibility(View.GONE);
    mSuccessLayout.setVisibility(View.VISIBLE);
  }
 



  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, including the return from Alipay or the web page, so the status check
    // for the last chosen mode picks up the outcome.
    if (isCerditSign){
        mPresenter.getCerditSignStatus();
    }else {
        mPresenter.checkIsRecharge();
    }
  }
    /**
     * If an app handles the alipays scheme, launches it with url appended as is to sign_params.
     * Otherwise a dialog offers to open the Alipay mobile website in a browser.
     */
    private void doVerify(String url) {
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + url));
            startActivity(intent);
        } else {
            MessageDialog dialog = new MessageDialog(mActivity, getString(R.string.open_i_know), getString(R.string.open_download_alipay), true, new MessageDialog.OnSelectListener() {
                @Override
                public void OnSureClick() {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://m.alipay.com"));
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }

    /**
     * Asks PackageManager which activities resolve a VIEW intent for the alipays scheme, and
     * returns true when at least one does.
     */
    private boolean hasApplication() {
        PackageManager manager = mActivity.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

  }
