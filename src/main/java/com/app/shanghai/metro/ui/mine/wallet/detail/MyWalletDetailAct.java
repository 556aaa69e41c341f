/*
 * Shows the user's wallet transaction records in a pull-to-refresh list with pinned group headers.
 * A refresh asks the presenter for the first page with an empty flowId and the clear flag, while a
 * load-more passes the assetsFlowId of the last shown entry as the cursor. The presenter answers
 * through showWalletDetailData with its whole accumulated list of header and record entries, which
 * replaces the adapter data. Both that callback and onError close the refresh and load-more
 * indicators. The presenter field is filled in initInjector and bound to this view in
 * setPresenter.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.R2;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.output.UserAssetsFlowModel;
import com.app.shanghai.metro.ui.metropay.ridingrecord.BaseHeaderAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyWalletDetailAct extends BaseActivity implements MyWalletDetailContact.View,BaseRefreshListener{
    /**
     * Filled by the injector during initInjector; it only reaches this activity after setPresenter
     * attaches it.
     */
    @Inject
    MyWalletDetailPresenter mPresenter;
    @BindView(R2.id.iv_logo)
    ImageView mImageLogo;
    @BindView(R2.id.tv_head_name)
    TextView mTvHeadName;
    @BindView(R2.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.pullToRefresh)
    PullToRefreshLayout mPullToRefresh;

    /**
     * Adapter over entries of two view types: type 1 is a header showing a group name, and type 2
     * is a row showing one flow record.
     */
    private BaseHeaderAdapter<PinnedHeaderEntity<UserAssetsFlowModel>> mAdapter;
    /**
     * Starts as the adapter's empty backing list; showWalletDetailData later replaces the
     * adapter's data with the presenter's list.
     */
    private List<PinnedHeaderEntity<UserAssetsFlowModel>> userAssetsFlowModels;

    /**
     * Number of records requested per page, both on refresh and on load-more.
     */
    private int pageSize = 20;
    /**
     * Paging cursor sent to the presenter: empty for the first page, otherwise the assetsFlowId of
     * the last loaded entry.
     */
    private String flowId;

    public MyWalletDetailAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_my_wallet_detail;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.my_wallet_detail));

    }

    @Override
    public BasePresenter setPresenter() {
        // Attach before returning so the presenter's mView is set, because its response callbacks
        // skip all work while mView is null.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
        // Starts the first load as soon as the view is set up, without waiting for a pull gesture.
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void initData() {
        initAdpater();
    }

    public void initAdpater() {
        userAssetsFlowModels = new ArrayList<>();
        mAdapter = new BaseHeaderAdapter<PinnedHeaderEntity<UserAssetsFlowModel>>(userAssetsFlowModels) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void addItemTypes() {
                // These type ids must match the ones the presenter assigns (1 for headers, 2 for
                // records), and the pinned decoration below pins type 1.
                addItemType(1, R.layout.item_riding_rfcord_head);
                addItemType(2, R.layout.item_wallet_detail);
            }

            @Override
            protected void convert(BaseViewHolder helper, PinnedHeaderEntity<UserAssetsFlowModel> item) {
                switch (helper.getItemViewType()) {
                    case 1:
                        helper.setText(R.id.tv_month, item.getPinnedHeaderName());
                        break;
                    case 2:
                        helper.setText(R.id.tv_detail_status, setReturnTextTitle(item.getData()))
                                .setText(R.id.tv_detail_time, item.getData().payDate)
                                .setText(R.id.tv_detail_success, item.getData().orderStatus)
                                .setText(R.id.tv_detail_rmb, setReturnText(item.getData()));
                        // Both recharge types get the top-up icon; any other order type, ticket
                        // charges included, gets the ride icon.
                        if (TextUtils.equals("BALANCE_RECHARGE",item.getData().orderType)){
                            helper.setImageResource(R.id.iv_detail_status,R.drawable.img_topup);
                        }else if (TextUtils.equals("PLEDGE_RECHARGE",item.getData().orderType)){
                            helper.setImageResource(R.id.iv_detail_status,R.drawable.img_topup);
                        } else {
                            helper.setImageResource(R.id.iv_detail_status,R.drawable.img_gate_ride_used);
                        }
                        break;
                    default:
                        break;
                }
            }

        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // headers (view type 1) stay pinned while scrolling
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());

        mRecyclerView.setAdapter(mAdapter);
    }



    /**
     * Builds the signed amount text with two decimals: TICKET_CHARGE is shown as money out and
     * every other type as money in. For example, a payAmount of "3.5" gives "-3.50" for a ticket
     * charge and "+3.50" otherwise. Double.valueOf throws if payAmount is null or not a number.
     */
    public String  setReturnText(UserAssetsFlowModel userAssetsFlowModel) {
        String str = "";
        double money = Double.valueOf(userAssetsFlowModel.payAmount);
        if (TextUtils.equals("TICKET_CHARGE",userAssetsFlowModel.orderType)) {
            str = String.format("-%.2f",money);
        } else if (TextUtils.equals("ORDER_REVERSE",userAssetsFlowModel.orderType)) {
            str = String.format("+%.2f",money);
        }else {
            str = String.format("+%.2f",money);
        }
        return str;
    }

    /**
     * Picks the row title: ORDER_REVERSE records show a fixed text, and all other types show the
     * record's own orderTitle.
     */
    public String  setReturnTextTitle(UserAssetsFlowModel userAssetsFlowModel) {
        String str = "";
        if (TextUtils.equals("TICKET_CHARGE",userAssetsFlowModel.orderType)) {
            str = userAssetsFlowModel.orderTitle;
        } else if (TextUtils.equals("ORDER_REVERSE",userAssetsFlowModel.orderType)) {
            str = "充值失败";
        }else {
            str = userAssetsFlowModel.orderTitle;
        }
        return str;
    }

    @Override
    public void showWalletDetailData(List<PinnedHeaderEntity<UserAssetsFlowModel>> userAssetsFlowModels) {
        // The presenter passes its full accumulated list on every page, so replacing the data
        // rather than appending keeps rows from doubling.
        mAdapter.setNewData(userAssetsFlowModels);
        if (mAdapter.getData().size()==0) {
            showToast("暂时没有钱包明细记录");
        }
        // Both indicators are closed because this callback can answer either a refresh or a
        // load-more.
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        // Close both indicators so a failed request does not leave the list stuck in a loading
        // state.
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }
    @Override
    public void refresh() {
        flowId = "";
        // Passing true makes the presenter drop the entries it has gathered so far before adding
        // the first page.
        mPresenter.initWalletDetailInfo(flowId, pageSize,true);
    }

    @Override
    public void loadMore() {
        // Only pages when something is loaded. The last entry is always a record row, since the
        // presenter adds a row after any header for the same record, so its data carries a real
        // assetsFlowId.
        if (mAdapter.getData().size() - 1 > -1) {
            flowId = mAdapter.getData().get(mAdapter.getData().size() - 1).getData().assetsFlowId;
            mPresenter.initWalletDetailInfo(flowId, pageSize,false);
        }
    }
}
