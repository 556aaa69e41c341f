/*
 * Shows the metro wallet: balance, deposit state and travel type. It routes button taps either to
 * union-pay web pages or to native recharge, deposit and refund screens. The data arrives through
 * showMyWalletData, which the presenter calls after initMyWalletData. That method stores the
 * account, the deposit flag, the first travel type code and the balance, and the click handler
 * branches on these fields. checkIsUnionPay decides the route from the user info cached in
 * AppConfig by UserInfoPresenter.getCustomerInfo.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import android.graphics.drawable.Drawable;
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
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.R2;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.TMetroPayTravelTypeModel;
import com.app.shanghai.metro.widget.MessageDialog;

import java.util.List;

import javax.inject.Inject;

public class MyWalletAct extends BaseActivity implements MyWalletContact.View {

    @BindView(R2.id.fram_back_tv)
    FrameLayout framBack;
    @BindView(R2.id.mTvBalance)
    TextView mTvBalance;
    @BindView(R2.id.mTvSequenceWay)
    TextView mTvSequenceWay;
    @BindView(R2.id.mImgCashPledge)
    ImageView mImgCashPledge;
    @BindView(R2.id.mTvCashPledge)
    TextView mTvCashPledge;
    @BindView(R2.id.mErrorLayout)
    LinearLayout mErrorLayout;
    @BindView(R2.id.mTvRefresh)
    TextView mTvRefresh;
    @Inject
    MyWalletPresenter mPresenter;
    @BindView(R2.id.mTvCouponCount)
    TextView mTvCouponCount;
    @BindView(R2.id.mTvOpenName)
    TextView tvOpenName;


    /**
     * True for any accountState other than "NOT_RECHARGE", including null. It decides between
     * recharge and deposit payment on later taps.
     */
    private boolean mCashPledgeFlag;
    /**
     * Holds the code of the first travel type only. If a later response has an empty list, the
     * previous value is kept.
     */
    private String mTravelTypeCode;
    /**
     * Stays null until the first showMyWalletData. Until then, recharge and deposit taps do
     * nothing outside the union-pay case.
     */
    private MetroPayAccountInfo mPayAccountInfo;
    /**
     * Passed to the refund screen as it is. It is null if that screen opens before any data has
     * arrived.
     */
    private String accountBalance;

    public MyWalletAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_mine_mywallet;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.title_mine_mywallet));
    }

    /**
     * Attaches this view before returning the presenter, so the presenter's callbacks have a view
     * to call.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, so balance and deposit state
        // update after returning from the recharge or deposit screens.
        mPresenter.initMyWalletData();
    }

    @Override
    public void initData() {
        // mNetStatus only decides whether the error layout shows at start. showMyWalletData hides
        // the layout again when data arrives.
        if (mNetStatus) {
            mErrorLayout.setVisibility(View.GONE);
        } else {
            mErrorLayout.setVisibility(View.VISIBLE);
        }
        //判断是否是银联钱包
        mPresenter.checkAplipayOrUnion();
    }

    @Override
    public void showMyWalletData(MetroPayAccountInfo metroPayAccountInfo) {
        mErrorLayout.setVisibility(View.GONE);
        mPayAccountInfo = metroPayAccountInfo;
        // The balance string is inserted into the R.string.yuan format, and the button text later
        // reuses this formatted text.
        mTvBalance.setText(String.format(getString(R.string.yuan), metroPayAccountInfo.accountBalance));
        accountBalance = metroPayAccountInfo.accountBalance;
        mCashPledgeFlag = !TextUtils.equals("NOT_RECHARGE", metroPayAccountInfo.accountState);
        List<TMetroPayTravelTypeModel> travelTypeList = metroPayAccountInfo.travelTypeList;
        if (travelTypeList != null && travelTypeList.size() > 0) {
            // Only the first entry of travelTypeList is consulted here and in every click branch
            // below.
            mTravelTypeCode = travelTypeList.get(0).travelTypeCode;
        }
        if (TextUtils.equals("CREDIT", mTravelTypeCode)) {
            mTvSequenceWay.setText(getString(R.string.title_mine_constellation));
        } else {
            mTvSequenceWay.setText(getString(R.string.mine_bolance_sequence));
        }

        //判断是否是银联钱包
        if (checkIsUnionPay()) {
            mTvCashPledge.setText(getString(R.string.tip_show_union_deposit_grant));
        } else {
            if (travelTypeList != null && travelTypeList.size() > 0 ) {
                mTravelTypeCode = travelTypeList.get(0).travelTypeCode;
                // A CREDIT type whose status is "HANDLING" shows the credit-pay text and returns
                // early, so the deposit icon is not updated.
                if (mTravelTypeCode.equals("CREDIT")  && travelTypeList.get(0).travelTypeStatusCode.equals("HANDLING")){
                    mTvCashPledge.setText(getString(R.string.mine_bolance_credit_pay));
                    return  ;
                }
            }
            // For example, accountState "NOT_RECHARGE" gives the pledge icon and the hard-coded
            // not-paid text. Any other state gives the paid icon, with credit or sequence-pay text
            // depending on the code.
            if (mCashPledgeFlag) {
                mImgCashPledge.setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_immobilization));
                if (TextUtils.equals("CREDIT", mTravelTypeCode)) {
                    mTvCashPledge.setText(getString(R.string.mine_bolance_credit_pay));
                } else {
                    mTvCashPledge.setText(getString(R.string.mime_bolance_sequence_pay));
                }

            } else {
                mImgCashPledge.setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_pledge));
                mTvCashPledge.setText("您还未缴纳押金");
            }
        }
    }

    @Override
    public void showNetWorkError() {
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUnionpayTransRecord(String url) {
        // All three union-pay callbacks open the same H5 page launcher with an empty title. They
        // do nothing when the url is null or empty.
        if (!TextUtils.isEmpty(url)) {
            NavigateManager.startH5PageAct(this, "", url);
        }
    }


    @Override
    public void showUnionpayDeposit(String url) {
        if (!TextUtils.isEmpty(url)) {
            NavigateManager.startH5PageAct(this, "", url);
        }
    }

    @Override
    public void showUnionpayBalance(String url) {
        if (!TextUtils.isEmpty(url)) {
            NavigateManager.startH5PageAct(this, "", url);
        }
    }


    @Override
    public void showAlipayOpen() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_mywallet_alipay);
        // setCompoundDrawables draws a drawable using its own bounds, so bounds are set to its
        // minimum size first. Without this the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvOpenName.setCompoundDrawables(drawable, null, null, null);
        tvOpenName.setText(getString(R.string.tip_by_alipay_open));
        framBack.setBackgroundResource(R.drawable.ic_shap_mywallet_aiplay);
    }

    @Override
    public void showUnionOpen() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_mywallet_unionpay);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvOpenName.setCompoundDrawables(drawable, null, null, null);
        tvOpenName.setText(getString(R.string.tip_by_union_open));
        framBack.setBackgroundResource(R.drawable.ic_stroke_mine_metro_card_bus_balance);

    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    //判断是否是银联

    public boolean checkIsUnionPay() {
        GetUserInfoRes userInfoRes = AppConfig.getUserInfoRes();
        // With no cached user info this returns false, so the screen uses the native flows. Any
        // metropayType other than "metropay", including null, counts as union pay.
        return userInfoRes != null && !TextUtils.equals("metropay", userInfoRes.metropayType);
    }


    /**
     * The annotation lists R2 ids while the switch compares R ids. Each case must keep the same
     * name in both.
     */
    @OnClick({R2.id.btn_balance3, R2.id.btn_balance2, R2.id.tv_sequence_way, R2.id.btn_balance1, R2.id.tv_cash_pledge, R2.id.tv_coupon_count, R2.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.btn_balance3:
                finish();
                break;
            //钱包明细
            case R.id.btn_balance2:
                //判断是否是银联钱包
                if (checkIsUnionPay()) {
                    mPresenter.toUnionpayTransRecord();
                } else {
                    NavigateManager.startMyWalletDetailAct(this);
                }
                break;
            //退费
            case R.id.tv_sequence_way:
                NavigateManager.startChargeBackAct(this, accountBalance);
                break;
            //充值
            case R.id.btn_balance1:
                // Reads the displayed text, so the recharge screen gets the string formatted with
                // R.string.yuan, not the raw balance. Empty text becomes "0".
                String amount = mTvBalance.getText().toString();
                if (TextUtils.isEmpty(amount)) amount = "0";
                //判断是否是银联钱包
                if (checkIsUnionPay()) {
                    mPresenter.toUnionpayBalance();
                } else if (mPayAccountInfo != null) {
                    List<TMetroPayTravelTypeModel> travelTypeList = mPayAccountInfo.travelTypeList;
                    if (travelTypeList != null && travelTypeList.size() > 0) {
                        mTravelTypeCode = travelTypeList.get(0).travelTypeCode;
                        // For a CREDIT type in "HANDLING" status, the deposit flag alone picks
                        // recharge or deposit payment, with no confirmation dialog.
                        if (mTravelTypeCode.equals("CREDIT")  && travelTypeList.get(0).travelTypeStatusCode.equals("HANDLING") ){
                            if (mCashPledgeFlag) {
                                NavigateManager.startBalanceRechargeAct(this, amount);
                            } else {
                                NavigateManager.startCashPledgePayAct(this);
                            }
                            return;
                        }
                    }
                    // Without a deposit, a dialog is shown first. Its confirm action opens the
                    // deposit payment screen instead of recharge.
                    if (!mCashPledgeFlag) {
                        new MessageDialog(this, getString(R.string.notify), getString(R.string.mine_cash_pledge_ready_to_user), true,() -> NavigateManager.startCashPledgePayAct(this)).show();
                        return;
                    }
                    NavigateManager.startBalanceRechargeAct(this, amount);
                }
                break;
            //押金
            case R.id.tv_cash_pledge:
                //判断是否是银联钱包
                if (checkIsUnionPay()) {
                    mPresenter.toUnionpayDeposit();
                } else if (mPayAccountInfo != null) {
                    List<TMetroPayTravelTypeModel> travelTypeList = mPayAccountInfo.travelTypeList;
                    if (travelTypeList != null && travelTypeList.size() > 0) {
                        mTravelTypeCode = travelTypeList.get(0).travelTypeCode;
                        // A CREDIT type in "HANDLING" status makes the deposit tap do nothing.
                        if (mTravelTypeCode.equals("CREDIT") && travelTypeList.get(0).travelTypeStatusCode.equals("HANDLING")){
                            return ;
                        }
                    }
                    if (mCashPledgeFlag) {
                        // With the deposit paid, only the BALANCE type opens the deposit detail
                        // screen, using pledgeAmount. Other types do nothing.
                        if (mPayAccountInfo != null && TextUtils.equals("BALANCE", mTravelTypeCode)) {
                            NavigateManager.startCashPledgeDetailAct(this, mPayAccountInfo.pledgeAmount);
                        }
                    } else {
                        // Without a deposit, BALANCE or an empty code opens deposit payment. Any
                        // other code, such as CREDIT, opens the riding-activation screen.
                        if (TextUtils.equals("BALANCE", mTravelTypeCode) || TextUtils.isEmpty(mTravelTypeCode)) {
                            NavigateManager.startCashPledgePayAct(this);
                        } else {
                            NavigateManager.startOpenRidingAct(this);
                        }
                    }
                }
                break;
            //我的优惠券
            case R.id.tv_coupon_count:

                break;
            case R.id.tv_refresh:
                // Asks the presenter to load again. showMyWalletData hides the error layout once
                // data arrives.
                mPresenter.initMyWalletData();
                break;
            default:
                break;
        }
    }
}
