/*
 * Shows a list of discount offers near the user's location or a chosen metro station, under a
 * header image, with a toolbar that fades from transparent to opaque as the list scrolls. initData
 * starts an automatic pull-to-refresh, and its listener asks ShoppingPresenter either for the
 * current location or for the chosen station's coordinates. The presenter answers through the
 * ShoppingContract.View callbacks, and those answers end in showDiscountInfoList or onError.
 * Tapping an offer requires a logged-in user, and a failed claim can start a chain of Alipay
 * quick-login presenter calls and callbacks. Every category button, whether in the toolbar or the
 * header, selects catering again and shows a notice.
 */
package com.app.shanghai.metro.ui.shopping;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.amap.api.services.help.Tip;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.Discount;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物 Fragment
 */

public class ShoppingFragment extends BaseFragment
        implements ShoppingContract.View, View.OnClickListener {

    @Inject
    ShoppingPresenter mPresenter;

    @BindView(R.id.toolbar_layout)
    LinearLayout mToolBarLayout;

    @BindView(R.id.img_down)
    ImageView mImgDown;

    @BindView(R.id.top_line)
    View mTopLine;

    @BindView(R.id.bottom_line)
    View mBottomLine;

    @BindView(R.id.rb_catering)
    RadioButton mRbCatering;

    @BindView(R.id.rb_hotel)
    RadioButton mRbHotel;

    @BindView(R.id.rb_scenic)
    RadioButton mRbScenic;

    @BindView(R.id.rb_play)
    RadioButton mRbPlay;

    @BindView(R.id.tab_group)
    RadioGroup mTabRadioGroup;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_search)
    LinearLayout mSearchLayout;

    @BindView(R.id.tv_position)
    TextView mTvPosition;

    @BindView(R.id.img_clear)
    ImageView mImgClear;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.ptr_layout)
    PullToRefreshLayout mPullToRefresh;

    /**
     * Category buttons inside the list header that mirror the toolbar's tab group; the code checks
     * catering in both groups together.
     */
    private RadioButton mRbHeadCatering;
    private RadioButton mRbHeadHotel;
    private RadioButton mRbHeadScenic;
    private RadioButton mRbHeadPlay;
    private ImageView mImgShopping;

    /**
     * 通过偏移量来设置 toolbar 背景色的改变
     */
    private int mScrollHeight;
    /**
     * Running sum of the vertical scroll deltas seen by RecyclerViewListener, which gives the
     * list's offset from its top.
     */
    private int mTotalDy;

    private BaseQuickAdapter mDiscountAdapter;
    /**
     * showDiscountInfoList sets mFoodDiscountList and mDiscountList to the same list object, so a
     * change made through one, such as onError's clear, also shows in the other.
     */
    private ArrayList<Discount> mFoodDiscountList;
    private ArrayList<Discount> mDiscountList;
    /**
     * The station last picked in onChoiceStation, or null before any pick; while it is null, a
     * refresh fetches data only when the position text is the my-location string.
     */
    private Station mCurrStation;
    private Tip mLocationPos;

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view so the presenter's results reach the ShoppingContract.View callbacks
        // below.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {

        // 正常状态
        mImgDown.setImageResource(R.mipmap.ic_common_down);
        // Starts in the unscrolled state that RecyclerViewListener restores whenever mTotalDy is
        // below mScrollHeight: tabs hidden, gray search box, transparent toolbar and white
        // position text.
        mTabRadioGroup.setVisibility(View.GONE);
        mSearchLayout.setBackgroundResource(R.drawable.bg_select_round_gray);
        // 改变 toolbar 的背景色
        mToolBarLayout.getBackground().setAlpha(0);
        mTvPosition.setTextColor(getResources().getColor(R.color.c_ffffff));

        // The RecyclerView's parent is passed for layout params but the view is not attached
        // (false), because the adapter adds it as its header further down.
        View headView = mActivity.getLayoutInflater().inflate(
                R.layout.header_select_shopping, (ViewGroup) mRecyclerView.getParent(), false);
        mImgShopping = (ImageView) headView.findViewById(R.id.img_shopping);
        mRbHeadCatering = (RadioButton) headView.findViewById(R.id.rb_head_catering);
        mRbHeadHotel = (RadioButton) headView.findViewById(R.id.rb_head_hotel);
        mRbHeadScenic = (RadioButton) headView.findViewById(R.id.rb_head_scenic);
        mRbHeadPlay = (RadioButton) headView.findViewById(R.id.rb_head_play);
        // All four header buttons are routed to onClick on this fragment.
        mRbHeadCatering.setOnClickListener(this);
        mRbHeadHotel.setOnClickListener(this);
        mRbHeadScenic.setOnClickListener(this);
        mRbHeadPlay.setOnClickListener(this);

        // 动态获取 imageView 高度，减去 toolbar 高度作为渐变的滚动距离
        mScrollHeight = ViewUtils.getViewHeight(mImgShopping) - ViewUtils.getViewHeight(mToolBarLayout);

        // Fills each row by offer type: cash and limit_reduce_cash show a price in yuan, discount
        // shows a rate in zhe, and exchange blanks the three value fields; any other type leaves
        // those fields untouched.
        mDiscountAdapter = new BaseQuickAdapter<Discount, BaseViewHolder>(R.layout.item_discount_info, mDiscountList) {
            @Override
            protected void convert(BaseViewHolder helper, Discount item) {
                helper.setText(R.id.tv_discount_info_name, item.itemName);
                helper.setText(R.id.tv_discount_info_location, item.distance);
                if (TextUtils.equals("cash", item.type)) {
                    helper.setText(R.id.tv_discount_info_preferential_info, item.price);
                    helper.setText(R.id.tv_item_3, getString(R.string.unit_yuan));
                    // An applyCondition that is empty or holds the literal text "null" is shown as
                    // an empty reason.
                    if (TextUtils.isEmpty(item.applyCondition)
                            || TextUtils.equals("null", item.applyCondition)) {
                        helper.setText(R.id.tv_discount_info_preferential_reason, "");
                    } else {
                        helper.setText(R.id.tv_discount_info_preferential_reason, item.applyCondition);
                    }
                } else if (TextUtils.equals("discount", item.type)) {
                    double discount = 1.0;
                    try {
                        // The fraction becomes a zhe rate, so "0.85" turns into 8.5 and is shown
                        // as "8.5"; if parsing fails, including on null, the default 1.0 is shown
                        // as "1.0".
                        discount = Double.parseDouble(item.discount) * 10;
                    } catch (Exception e) {

                    }
                    helper.setText(R.id.tv_discount_info_preferential_info, String.format("%.1f", discount));
                    helper.setText(R.id.tv_item_3, getString(R.string.unit_zhe));
                    helper.setText(R.id.tv_discount_info_preferential_reason, "");
                } else if (TextUtils.equals("exchange", item.type)) {
                    helper.setText(R.id.tv_discount_info_preferential_info, "");
                    helper.setText(R.id.tv_item_3, "");
                    helper.setText(R.id.tv_discount_info_preferential_reason, "");
                } else if (TextUtils.equals("limit_reduce_cash", item.type)) {
                    helper.setText(R.id.tv_discount_info_preferential_info, item.price);
                    helper.setText(R.id.tv_item_3, getString(R.string.unit_yuan));
                    // The reason line puts originalPrice into the discount_reason format string.
                    helper.setText(R.id.tv_discount_info_preferential_reason,
                            String.format(getString(R.string.discount_reason), item.originalPrice));
                }

                // Registering the row layout as a child-click target is what sends taps to the
                // item-child listener set below.
                helper.addOnClickListener(R.id.layout_discount_info_list);
                ImageView imgIcon = (ImageView) helper.getView(R.id.img_discount_info_icon);
                ImageLoaderUtils.display(mActivity, imgIcon, item.imageUrl);
            }
        };
        // Claiming an offer needs a login; without one, a dialog offers the login screen and
        // nothing is requested. The presenter's result arrives in getDiscountItemSuccess or
        // getDiscountItemFailed.
        mDiscountAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (AppConfig.isUserLogin()) {
                mPresenter.getDiscountApplyItem(mDiscountList.get(position));
            } else {
                MessageDialog dialog = new MessageDialog(
                        mActivity,
                        getString(R.string.tip),
                        getString(R.string.in_due_before_reserve), true,
                        () -> NavigateManager.startUserLoginAct(mActivity));
                dialog.show();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mDiscountAdapter.addHeaderView(headView);   // 添加头部
        mRecyclerView.setAdapter(mDiscountAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerViewListener());

        // 下拉刷新
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A refresh sets both tab groups back to catering and scrolls back by the
                // accumulated offset, which returns the list to its top.
                mRbCatering.setChecked(true);
                mRbHeadCatering.setChecked(true);
                mRecyclerView.scrollBy(0, 0 - mTotalDy);
                // 下拉刷新重新获取定位信息，反之每次选择站点获取站点坐标
                if (TextUtils.equals(getString(R.string.tv_my_location),
                        mTvPosition.getText().toString())) {
                    mPresenter.getLocationPosition();
                } else if (mCurrStation != null){
                    mPresenter.getStationLatLonPoint(mCurrStation.stName);
                }
            }

            @Override
            public void loadMore() {

            }
        });
    }

    @Override
    public void initData() {
        // 自动下拉刷新
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void setLocationPosition(Tip pos) {
        mLocationPos = pos;
    }

    @Override
    public void showDiscountInfoList(DiscountRes discountRes) {
        // Stops the refresh spinner and returns to the top before taking the new list.
        mPullToRefresh.finishRefresh();
        mRecyclerView.scrollBy(0, 0 - mTotalDy);
        mFoodDiscountList = discountRes.discountList;
        mDiscountList = mFoodDiscountList;
        if (mDiscountList != null && mDiscountList.size() > 0) {
            // Each distance is rewritten in place with the current position text and far_from as a
            // prefix, so the field no longer holds the bare value from the response.
            for (Discount discount : mDiscountList) {
                discount.distance = mTvPosition.getText().toString() +
                        getString(R.string.far_from) + discount.distance;
            }
        }
        // If the response list is null, it is still handed to the adapter as is.
        mDiscountAdapter.setNewData(mDiscountList);
    }

    @Override
    public void getDiscountItemSuccess() {
        showToast(getString(R.string.discount_getting));
    }

    @Override
    public void getDiscountItemFailed(String code, String message) {
        // ALIPAY_NOT_LOGIN and 2024 begin the quick-login chain on confirm.
        // getAliPayQuickLoginSign leads to getAliPayQuickSignSuccess, which calls
        // aliPayQuickLogin; aliPayQuickLoginSuccess then calls userParseAuthCode, which ends in
        // userParseAuthCodeSuccess.
        if (TextUtils.equals("ALIPAY_NOT_LOGIN", code)
                || TextUtils.equals("2024", code)) {
            MessageDialog dialog = new MessageDialog(
                    mActivity,
                    getString(R.string.tip),
                    getString(R.string.no_authority_quick_login), true,
                    () -> mPresenter.getAliPayQuickLoginSign());
            dialog.show();
        } else if (TextUtils.equals("2007", code)
                || TextUtils.equals("2008", code)
                || TextUtils.equals("2009", code)) {
            // Codes 2007 to 2009 post LoginSuccess(false) to EventBus subscribers, then offer the
            // login screen so an account can be bound.
            EventBus.getDefault().post(new EventManager.LoginSuccess(false));
            MessageDialog dialog = new MessageDialog(mActivity,
                    getString(R.string.has_not_bind_account),
                    getString(R.string.pls_bind_account_first),
                    true,
                    () -> NavigateManager.startUserLoginAct(mActivity));
            dialog.show();
        } else {
            showToast(message);
        }
    }

    @Override
    public void getAliPayQuickSignSuccess() {
        // The Alipay SDK's AuthTask is bound to the host activity and handed to the presenter to
        // run.
        AuthTask alipay = new AuthTask(mActivity);
        mPresenter.aliPayQuickLogin(alipay);
    }

    @Override
    public void aliPayQuickLoginSuccess() {
        // The delivery token stored in AppConfig is passed to userParseAuthCode, and success of
        // that call shows discount_apply_suc.
        mPresenter.userParseAuthCode(AppConfig.getDeliveryToken());
    }

    @Override
    public void userParseAuthCodeSuccess() {
        showToast(getString(R.string.discount_apply_suc));
    }

    @Override
    public void onError(String msg) {
        // Clearing empties the shared list, mFoodDiscountList included, so the adapter shows no
        // stale offers; the null check covers an error that comes before any data.
        if (mDiscountList != null) {
            mDiscountList.clear();
            mDiscountAdapter.setNewData(mDiscountList);
        }
        mPullToRefresh.finishRefresh();
        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        // The header catering case runs on into the shared branch, so every header button ends
        // with catering checked in both groups and the 敬请期待 notice shown.
        switch (v.getId()) {
            case R.id.rb_head_catering:
                mRbCatering.setChecked(true);
            case R.id.rb_head_hotel:
            case R.id.rb_head_scenic:
            case R.id.rb_head_play:
                mRbCatering.setChecked(true);
                mRbHeadCatering.setChecked(true);
                showToast("敬请期待");
                break;
        }
    }

    @OnClick({ R.id.layout_position, R.id.rb_catering, R.id.rb_scenic,
            R.id.rb_hotel, R.id.rb_play})
    public void onViewClicked(View view) {
        // layout_position opens the station picker tagged "discount", and the pick comes back
        // through onChoiceStation; the tab buttons, catering included, end the same way as in
        // onClick.
        switch (view.getId()) {
            case R.id.layout_position: // 选择站点
                NavigateManager.startChoiceStationAct(mActivity, "discount");
                break;
            case R.id.rb_catering:
                mRbHeadCatering.setChecked(true);
            case R.id.rb_hotel:
            case R.id.rb_scenic:
            case R.id.rb_play:
                mRbCatering.setChecked(true);
                mRbHeadCatering.setChecked(true);
                showToast("敬请期待");
                break;
        }
    }

    /**
     * Fades the toolbar from transparent to opaque over the first mScrollHeight pixels of scroll,
     * then switches to the opaque look with tabs and divider lines shown.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mTotalDy += dy;
            // 判断滚动距离，设置 toolbar 背景色渐变
            if (mTotalDy < mScrollHeight) {
                // 正常状态
                mImgDown.setImageResource(R.mipmap.ic_common_down);
                mTopLine.setVisibility(View.GONE);
                mBottomLine.setVisibility(View.GONE);
                mTabRadioGroup.setVisibility(View.GONE);
                mSearchLayout.setBackgroundResource(R.drawable.bg_select_round_gray);

                // With mScrollHeight 300 and mTotalDy 150, alpha is (int)(255 × 150 / 300) = 127
                // and the position text becomes gray 128; at 0 the toolbar is transparent and the
                // text white.
                int alpha = (int) (255.0f * mTotalDy / mScrollHeight);
                // 改变 toolbar 的背景色
                mToolBarLayout.getBackground().setAlpha(alpha);
                int num = 255 - alpha;
                mTvPosition.setTextColor(Color.argb(255, num, num, num));
            } else if (mTotalDy >= mScrollHeight) {
                // toolbar 不透明
                mImgDown.setImageResource(R.mipmap.ic_common_down2);
                mTopLine.setVisibility(View.VISIBLE);
                mBottomLine.setVisibility(View.VISIBLE);
                mTabRadioGroup.setVisibility(View.VISIBLE);
                // 改变 toolbar 的背景色
                mToolBarLayout.getBackground().setAlpha(255);
                mSearchLayout.setBackgroundResource(R.drawable.bg_select_round_white);
                mTvPosition.setTextColor(getResources().getColor(com.app.shanghai.library.R.color.font_gray_3));
            }
        }
    }

    /**
     * 选择站点后重新获取对应站点的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceStation(EventManager.ChoiceStation event) {
        // The station name becomes the position text that a later refresh compares with the
        // my-location string. The my-location entry finds the location again, and any other
        // station is looked up by name; as in a refresh, both tab groups go back to catering and
        // the list returns to the top.
        mCurrStation = event.mStation;
        mTvPosition.setText(mCurrStation.stName);
        mRbCatering.setChecked(true);
        mRbHeadCatering.setChecked(true);
        mRecyclerView.scrollBy(0, 0 - mTotalDy);
        if (TextUtils.equals(getString(R.string.tv_my_location), mCurrStation.stName)) {
            mPresenter.getLocationPosition();
        } else {
            mPresenter.getStationLatLonPoint(mCurrStation.stName);
        }
    }
}
