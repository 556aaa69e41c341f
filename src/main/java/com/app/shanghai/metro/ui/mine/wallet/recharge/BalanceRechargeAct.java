/*
 * Runs a balance top-up screen where the user picks an amount in a three-column grid and a payment
 * method in a list, then pays through Alipay. initData asks the presenter for both lists, and its
 * callbacks showCashData and showPaymentWayList hand them to the adapters built in initView. The
 * pay button starts a chain of presenter calls and view callbacks: order creation,
 * getOrderStrSuccess, the Alipay payment, aliPayOrderSuccess, then trade submission and the
 * success screen. Selections are kept as row positions in mCurrAmount and mCurrPayWay.
 */
package com.app.shanghai.metro.ui.mine.wallet.recharge;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sdk.app.PayTask;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.output.Amounts;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.MetroTradeCreateRes;
import com.app.shanghai.metro.output.Payment;
import com.app.shanghai.metro.output.PaymentListRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 余额充值
 */
public class BalanceRechargeAct extends BaseActivity implements BalanceRechargeContact.View {

    /**
     * Filled by initInjector, and setPresenter attaches this activity to it, so the presenter's
     * results come back through the View methods below.
     */
    @Inject
    BalanceRechargePresenter mPresenter;
    @BindView(R.id.amounts_list)
    RecyclerView mAmountsView;
    @BindView(R.id.pay_ways_list)
    RecyclerView mPayWaysView;
    @BindView(R.id.tv_go_to_pay)
    TextView mTvGoToPay;


    //透传进来的余额
    private String mAccountBalance;


    private BaseQuickAdapter mPayWaysAdapter;
    /**
     * Both lists start as null and are set by showPaymentWayList and showCashData, which also pass
     * them to the adapters with setNewData.
     */
    private ArrayList<Payment> mPayWaysList;
    private BaseQuickAdapter mAmountsAdapter;
    private ArrayList<Amounts> mAmountsList;

    /**
     * Row positions used directly as list indexes by convert and onViewClicked. They start at 0,
     * so the first row of each list counts as selected until the user taps another.
     */
    private int mCurrPayWay;
    private int mCurrAmount;

    /**
     * Stored when the pay button is pressed, so aliPayOrderSuccess can still pass the chosen
     * amount to the success screen once the payment finishes.
     */
    private Amounts mAmount;

    public BalanceRechargeAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.balance_recharge));
    }

    @Override
    public BasePresenter setPresenter() {
        // The view must be attached before any presenter method runs, because those methods call
        // mView.showLoading and mView.context before their requests without a null check.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        mPayWaysAdapter = new BaseQuickAdapter<Payment, BaseViewHolder>(R.layout
                .layout_pay_ways_item, mPayWaysList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, Payment item) {
                helper.setText(R.id.tv_pay_name, item.configTitle);
                helper.setText(R.id.tv_pay_desc, item.configDesc);
                ImageView imgIcon = helper.getView(R.id.img_icon);
                ImageLoaderUtils.display(BalanceRechargeAct.this, imgIcon, item.logo);
                helper.setImageResource(R.id.iv_tip, getTipLogo(item.tipsLogo));
                // The check state is set in both branches because rows are recycled, and a reused
                // row would otherwise keep its old check mark.
                if (helper.getLayoutPosition() == mCurrPayWay) {
                    helper.setChecked(R.id.is_select, true);
                } else {
                    helper.setChecked(R.id.is_select, false);
                }
                if (helper.getLayoutPosition() == mPayWaysList.size() - 1) {
                    helper.setVisible(R.id.img_left, true);
                    helper.setVisible(R.id.item_view, false);
                }
            }
        };
        mPayWaysView.setHasFixedSize(true);
        mPayWaysView.setLayoutManager(new LinearLayoutManager(this));
        mPayWaysView.setAdapter(mPayWaysAdapter);
        // A tap only moves the selection and redraws every row so convert can move the check mark.
        // Nothing is paid until the pay button is pressed.
        mPayWaysAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrPayWay = position;
            mPayWaysAdapter.notifyDataSetChanged();
        });

        mAmountsAdapter = new BaseQuickAdapter<Amounts, BaseViewHolder>(R.layout
                .layout_amounts_item, mAmountsList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, Amounts item) {
                // The selected amount gets the filled blue background with white text, and every
                // other amount gets the plain background with blue text. Both states are set
                // explicitly so that recycled cells are correct.
                if (helper.getLayoutPosition() == mCurrAmount) {
                    helper.setBackgroundRes(R.id.layout_amount, R.drawable.shape_bg_blue_selected);
                    helper.setTextColor(R.id.tv_amount, getResources().getColor(R.color.white));
                    helper.setTextColor(R.id.tv_amount_desc, getResources().getColor(R.color.white));
                } else {
                    helper.setBackgroundRes(R.id.layout_amount, R.drawable.shape_bg_blue);
                    helper.setTextColor(R.id.tv_amount, getResources().getColor(R.color.color_blue1));
                    helper.setTextColor(R.id.tv_amount_desc, getResources().getColor(R.color.color_blue1));
                }
                helper.setText(R.id.tv_amount, item.configTitle);
                helper.setText(R.id.tv_amount_desc, item.configDesc);
                if (item.enabledFlag) {
                    helper.getView(R.id.layout_amount).setEnabled(true);
                } else {
                    helper.getView(R.id.layout_amount).setEnabled(false);
                }
            }
        };
        mAmountsView.setHasFixedSize(true);
        mAmountsView.setLayoutManager(new GridLayoutManager(this, 3));
        mAmountsView.setAdapter(mAmountsAdapter);

        mAmountsAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrAmount = position;
            mAmountsAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Maps a tip key from the server to a badge drawable. An empty, null or unknown key gives 0,
     * which convert passes to setImageResource. The isEmpty check comes first because a switch on
     * a null String throws NullPointerException.
     */
    public int getTipLogo(String tipsLogo) {
        int iconRes = 0;
        if (!TextUtils.isEmpty(tipsLogo)) {
            switch (tipsLogo) {
                case "man":
                    iconRes = R.mipmap.shyh_man;
                    break;
                case "song":
                    iconRes = R.mipmap.shyh_song;
                    break;
                case "hui":
                    iconRes = R.mipmap.shyh_hui;
                    break;
                case "jian":
                    iconRes = R.mipmap.shyh_jian;
                    break;
                case "zhe":
                    iconRes = R.mipmap.shyh_zhe;
                    break;
                case "mian":
                    iconRes = R.mipmap.shyh_mian;
                    break;
            }
        }
        return iconRes;
    }

    @Override
    public void initData() {
        // The two requests are independent, and each callback fills only its own list.
        mAccountBalance = NavigateManager.getStringExtra(this);
        mPresenter.initCashInfoData();
        mPresenter.getPaymentWayList();
    }

    @Override
    public void showPaymentWayList(PaymentListRes paymentListRes) {
        // Replaces the field as well as the adapter data, so convert and onViewClicked index the
        // same list the adapter shows.
        mPayWaysList = paymentListRes.paymentList;
        mPayWaysAdapter.setNewData(mPayWaysList);
    }

    @Override
    public void showCashData(AmountsListRes amountsListRes) {
        // A null or empty list disables the pay button, whose handler calls
        // mAmountsList.get(mCurrAmount) without a check.
        if (amountsListRes.amountsList != null && amountsListRes.amountsList.size() > 0) {
            mAmountsList = amountsListRes.amountsList;
            mTvGoToPay.setEnabled(true);
            mAmountsAdapter.setNewData(mAmountsList);
        } else {
            mTvGoToPay.setEnabled(false);
            onError(amountsListRes.errMsg);
        }
    }

    @Override
    public void getOrderStrSuccess(MetroTradeCreateRes metroTradeCreateRes) {
        // The PayTask is bound to this activity. An empty orderStr ends the flow with no payment
        // and no message.
        PayTask alipay = new PayTask(BalanceRechargeAct.this);
        if (!TextUtils.isEmpty(metroTradeCreateRes.orderStr)) {
            mPresenter.alipayPayOrder(alipay, metroTradeCreateRes.orderStr);
        }
    }

    @Override
    public void aliPayOrderSuccess(PayResult payResult) {
        // Sends the payment result to the server and, without waiting for the reply, opens the
        // success screen for mAmount and closes this screen.
        mPresenter.submitMetroPayTrade(payResult);
        if (mAmount != null) {
            NavigateManager.startPaySuccessAct(this, mAmount);
        }
        finish();
    }

    @Override
    public void balancePledgeSuccess() {

    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_go_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_to_pay:
                // For example, with mCurrAmount 2 the third amount's configId is sent. If the
                // pay-way list is empty or the selected pay way has any other configId, the click
                // only stores mAmount.
                mAmount = mAmountsList.get(mCurrAmount);
                if (mPayWaysList != null && mPayWaysList.size() > 0 && TextUtils.equals("1",
                        mPayWaysList.get(mCurrPayWay).configId)) {
                    //支付宝
                    mPresenter.getPayInfo(mAmount.configId);
                }
                break;
        }
    }

}
