/*
 * Screen where the user pays a cash pledge through Alipay or picks a travel type. initData asks
 * the presenter for pledge amounts; showCashData shows the first one and enables submit, and
 * showTravelTypeList fills a selectable list. Submit sends the chosen amount's configId to the
 * presenter, whose order string returns in getOrderStrSuccess to start an Alipay PayTask;
 * getPaySuccess then forwards the result, opens the success screen and finishes. Choosing a CREDIT
 * travel type opens its authorization link in the Alipay app, while BALANCE reloads the amounts.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgepay;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sdk.app.PayTask;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.output.Amounts;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.TravelTypeModel;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 缴纳押金
 */
public class CashPledgePayAct extends BaseActivity implements CashPledgePayContact.View {

    @Inject
    CashPledgePayPresenter mPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.fl_pledge_layout)
    FrameLayout mPledgeLayout;
    @BindView(R.id.fl_travel_type_layout)
    FrameLayout mTravelTypeLayout;
    @BindView(R.id.tv_recharge_value)
    TextView mTvRechargeValue;
    @BindView(R.id.tv_recharge_tips)
    TextView mTvRechargeTips;
    @BindView(R.id.tv_preferential)
    TextView tvPreferential;
    @BindView(R.id.fl_preferential_top)
    FrameLayout flPreferentialTop;
    @BindView(R.id.tv_preferential_top)
    TextView tvPreferentialTop;
    /**
     * The row renderer and the click listener share the list and the selected index; mCurrPosition
     * starts at 0, so the first row is highlighted before any tap.
     */
    private BaseQuickAdapter<TravelTypeModel, BaseViewHolder> mTravelTypeAdapter;
    private ArrayList<TravelTypeModel> mTravelTypeList;
    private int mCurrPosition;
    /**
     * The amount entry offered for payment; it stays null until showCashData receives a non-empty
     * list, and while null, submit and the success navigation do nothing.
     */
    private Amounts mAmount;

    public CashPledgePayAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_cash_pledge_pay;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.pay_cash_pledge));

    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }


    @Override
    public void initView() {
        // mTravelTypeList is still null when the adapter is created, so rows appear only after
        // showTravelTypeList passes data through setNewData.
        mTravelTypeAdapter = new BaseQuickAdapter<TravelTypeModel, BaseViewHolder>(R.layout.item_trvel_type, mTravelTypeList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, TravelTypeModel item) {
                helper.setText(R.id.tv_configDesc, item.configDesc);
                helper.setText(R.id.tv_tips, item.tips);

                // Only the row at mCurrPosition gets the red border and every other row gets the
                // grey one, so a redraw after a tap moves the highlight.
                if (helper.getLayoutPosition() == mCurrPosition) {
                    helper.setBackgroundRes(R.id.fl_travel_type_layout, R.drawable.shape_red_boder_bg);
                } else {
                    helper.setBackgroundRes(R.id.fl_travel_type_layout, R.drawable.shape_gary_border_bg);
                }

            }
        };

        mTravelTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A full refresh redraws both the previously selected row and the new one with the
                // right border.
                mCurrPosition = position;
                adapter.notifyDataSetChanged();
                // This reads the same list last passed to setNewData, so the position matches the
                // tapped row.
                TravelTypeModel model = mTravelTypeList.get(position);
                // TextUtils.equals treats a null code as matching neither value, so such a tap
                // only moves the highlight.
                if (TextUtils.equals("CREDIT", model.code)) {
                    doVerify(model.creditAuthLink);

                } else if (TextUtils.equals("BALANCE", model.code)) {
                    mPresenter.initCashInfoData();
                }
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.shape_divider_bg)));
        mRecyclerView.setAdapter(mTravelTypeAdapter);
    }

    @Override
    public void initData() {
        mPresenter.initCashInfoData();

    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void showCashData(AmountsListRes res) {

        // Arriving amounts always swap the travel-type panel for the pledge panel, even when the
        // list is empty.
        mTravelTypeLayout.setVisibility(View.GONE);
        mPledgeLayout.setVisibility(View.VISIBLE);

        // With no amounts, submit is disabled and mAmount keeps any earlier value; the labels stay
        // as they were.
        if (res.amountsList == null || res.amountsList.size() <= 0) {
            mTvSubmit.setEnabled(false);
            return;
        }

        // Only the first entry is used; for example, if two amounts come back, the second is never
        // shown or payable.
        mAmount = res.amountsList.get(0);
        String amount = mAmount.amount;
        mTvRechargeValue.setText(mAmount.amountPayable);
        mTvRechargeTips.setText(mAmount.depositLabel);
        mTvSubmit.setText(getString(R.string.pay_cash_pledge));
        mTvSubmit.setEnabled(true);
        // The position value chooses where the discount label appears: "top" shows the top label
        // and its frame, "middle" shows the inline label, and any other value, including null,
        // hides both labels.
        if ("top".equals(mAmount.depositDiscountLabelPosition)) {
            tvPreferentialTop.setVisibility(View.VISIBLE);
            tvPreferentialTop.setText(mAmount.depositDiscountLabel);
            flPreferentialTop.setVisibility(View.VISIBLE);

        } else if ("middle".equals(mAmount.depositDiscountLabelPosition)) {
            tvPreferential.setVisibility(View.VISIBLE);
            tvPreferential.setText(mAmount.depositDiscountLabel);
        } else {
            tvPreferentialTop.setVisibility(View.GONE);
            tvPreferential.setVisibility(View.GONE);
        }

    }


    @Override
    public void showTravelTypeList(TravelTypeRes res) {

        // This makes only the list panel visible; the pledge panel's visibility is left as it is.
        mTravelTypeLayout.setVisibility(View.VISIBLE);

        mTravelTypeList = res.travelTypeList;
        mTravelTypeAdapter.setNewData(mTravelTypeList);

    }

    @Override
    public void getOrderStrSuccess(String orderStr) {
        // The PayTask is built with this activity; the presenter runs the payment with the order
        // string and reports back through getPaySuccess.
        PayTask task = new PayTask(CashPledgePayAct.this);
        mPresenter.alipayPayOrder(task, orderStr);
    }

    @Override
    public void getPaySuccess(PayResult result) {
        // The result goes to the presenter before navigation, and the activity finishes even when
        // mAmount is null.
        mPresenter.submitMetroPayTrade(result);

        if (mAmount != null) {
            NavigateManager.startPaySuccessAct(this, mAmount);
        }

        finish();
    }

    @Override
    public void rechargePledgeSuccess() {

    }


    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_submit:
                // Submit does nothing until an amount has been shown; the presenter uses the
                // configId to request the order string.
                if (mAmount != null) {
                    mPresenter.getPayInfo(mAmount.configId);
                }
                break;
            default:
                break;
        }
    }


    private void doVerify(String url) {
        // When Alipay is installed, the credit link is opened inside the Alipay app; otherwise a
        // dialog offers to open the Alipay website in a browser.
        if (hasApplication()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The link is URL-encoded so its own query characters stay inside the outer URI's url
            // parameter instead of splitting it.
            Uri content_url = Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url));
            intent.setData(content_url);
            startActivity(intent);
        } else {
            MessageDialog dialog = new MessageDialog(this, getString(R.string.res_no_treasure_desc), getString(R.string.res_download), true, new MessageDialog.OnSelectListener() {
                @Override
                public void OnSureClick() {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://m.alipay.com");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }


    /**
     * Returns true when at least one activity can handle a VIEW intent for the alipays scheme,
     * which serves as the check that the Alipay app is installed.
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }
}
