/*
 * Builds the home screen: a pull-to-refresh list whose header holds a rotating top banner, up to
 * three center promo slots, two rows of shortcut icons and an info heading, with info items as
 * list rows below. initData starts an automatic refresh, and its listener asks the injected
 * presenter for all home data. The presenter then calls the show methods, which fill the header
 * areas, list rows or pop-up dialogs, hide areas whose lists are empty, and mostly end the refresh
 * spinner. Most taps share one routing rule: a non-empty web URL opens an H5 page, otherwise
 * non-empty inline content opens an HTML page through NavigateManager. Pop-up banners decide
 * whether to appear using stored markers keyed by title.
 */
package com.app.shanghai.metro.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.Icon;
import com.app.shanghai.metro.output.Info;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.widget.PopBannerDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements HomeContract.View {

    @Inject
    HomePresenter mPresenter;

    private View mHeadView;

    private ConvenientBanner<String> mConvenientBanner;

    private FrameLayout mTopLayout;

    private LinearLayout mCenterLayout;

    private FrameLayout mInfoHeadLayout;

    private LinearLayout mTypeOneLayout;

    private LinearLayout mTypeTwoLayout;

    /**
     * Titles of "everytime" pop-up banners already shown by this fragment instance; it is held
     * only in memory, so it starts empty whenever the fragment is created again.
     */
    private ArrayList<String> mPopBannerList = new ArrayList<>();

    /**
     * Latest top-banner data; the banner click listener reads this field at tap time, so positions
     * are resolved against the list from the most recent showAppBanner call.
     */
    private ArrayList<BannerAd> mBannerInfoList;
    private ArrayList<Icon> mShortcutList;
    private ArrayList<Info> mMetroInfoList;

    private BaseQuickAdapter<Info, BaseViewHolder> mHomeInfoAdapter;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Passed to the presenter on each refresh before being set, so the automatic first refresh
     * sends false and every later pull sends true.
     */
    private boolean firstFlag; //页面首次加载
    /**
     * Created from mActivity in initView and handed out through getACache; it is null until
     * initView has run.
     */
    private ACache mCache;

    public HomeFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initInjector() {
        // Component injection fills the @Inject field mPresenter; it has to happen before
        // setPresenter, which dereferences mPresenter.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching this fragment as the view is what lets the presenter's results reach the show
        // methods below.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initView(View rootView) {
        mCache = ACache.get(mActivity);
        // Inflating with the RecyclerView's parent but attachToRoot false gives the header and
        // footer layout params from that parent without adding them to it; the adapter adds them
        // instead.
        mHeadView = mActivity.getLayoutInflater().inflate(R.layout.header_home, (ViewGroup) mRecyclerView.getParent(), false);
        View bottomView = mActivity.getLayoutInflater().inflate(R.layout.footer_home, (ViewGroup) mRecyclerView.getParent(), false);
        mConvenientBanner = mHeadView.findViewById(R.id.convenient_banner);
        mTopLayout = mHeadView.findViewById(R.id.top_layout);
        mCenterLayout = mHeadView.findViewById(R.id.center_layout);
        mTypeOneLayout = mHeadView.findViewById(R.id.type_one_layout);
        mTypeTwoLayout = mHeadView.findViewById(R.id.type_two_layout);
        mInfoHeadLayout = mHeadView.findViewById(R.id.info_head_layout);
        mHeadView.findViewById(R.id.tv_info_see_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.startInfoListAct(mActivity);
            }
        });
        // Each row shows the image, the title and the reformatted publish time of one Info; the
        // list passed here is swapped out later by setNewData in showMetroInfo.
        mHomeInfoAdapter = new BaseQuickAdapter<Info, BaseViewHolder>(R.layout.list_home_info, mMetroInfoList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, Info item) {
                ImageView imgInfo = helper.getView(R.id.img_info);
                ImageLoaderUtils.display(mActivity, imgInfo, item.imageUrl);
                helper.setText(R.id.tv_info_title, item.infoTitle);
                helper.setText(R.id.tv_info_date, DateUtils.changeTimeFormat(item.publishTime));
            }
        };
        mHomeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A non-empty infoUrl wins and opens an H5 page; otherwise non-empty tinyContent
                // is shown as HTML under the item title; with neither, the tap does nothing. The
                // item comes from mMetroInfoList, the list last set by showMetroInfo.
                if (!TextUtils.isEmpty(mMetroInfoList.get(position).infoUrl)) {
                    NavigateManager.startH5PageAct(mActivity, mMetroInfoList.get(position).infoTitle, mMetroInfoList.get(position).infoUrl);
                } else if (!TextUtils.isEmpty(mMetroInfoList.get(position).tinyContent)) {
                    HtmlBean htmlBean = new HtmlBean(mMetroInfoList.get(position).infoTitle, mMetroInfoList.get(position).tinyContent);
                    NavigateManager.startHtmlAct(mActivity, htmlBean);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mHomeInfoAdapter.addHeaderView(mHeadView);
        mHomeInfoAdapter.addFooterView(bottomView);
        mHomeInfoAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mHomeInfoAdapter);

        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void refresh() {
                // Each pull, including the automatic one from initData, asks the presenter for
                // every home section; the spinner keeps running until a show method or onError
                // calls finishRefresh.
                mPresenter.getAllHomeData(firstFlag);
                firstFlag = true;
            }

            @Override
            public void loadMore() {
            }
        });
    }

    @Override
    public void initData() {
        // Fires the refresh listener set in initView, so the first load takes the same path as a
        // manual pull.
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner pages advance every 3000 ms while the fragment is resumed; onPause stops the
        // timer again.
        mConvenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        mConvenientBanner.stopTurning();
    }

    @Override
    public void showAppBanner(final ArrayList<BannerAd> bannerInfoList) {
        // Also makes the header visible, since this section may be the first one to arrive.
        mPullToRefresh.finishRefresh();
        mHeadView.setVisibility(View.VISIBLE);
        ArrayList<String> urlList = new ArrayList<>();
        mBannerInfoList = bannerInfoList;
        // An empty list hides the whole top area rather than showing an empty banner; the list
        // itself must be non-null because size() is called on it.
        if (mBannerInfoList.size() == 0) {
            mTopLayout.setVisibility(View.GONE);
        } else {
            mTopLayout.setVisibility(View.VISIBLE);
            // Only image URLs go to the banner, in the same order as mBannerInfoList, which the
            // click listener depends on: a tap on page 2 reads mBannerInfoList.get(2).
            for (BannerAd banner : mBannerInfoList) {
                urlList.add(banner.imageUrl);
            }
            //设置网络地址对应
            mConvenientBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, urlList)
                    //设置指示器图标
                    .setPageIndicator(new int[]{R.drawable.banner_normal, R.drawable.banner_position})
                    //设置指示器的位置，居中
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Same routing as info rows, except that the HTML page is titled with
                            // tinyTitle instead of title.
                            if (!TextUtils.isEmpty(mBannerInfoList.get(position).clickUrl)) {
                                NavigateManager.startH5PageAct(mActivity, mBannerInfoList.get(position).title, mBannerInfoList.get(position).clickUrl);
                            } else if (!TextUtils.isEmpty(mBannerInfoList.get(position).tinyContent)) {
                                HtmlBean htmlBean = new HtmlBean(mBannerInfoList.get(position).tinyTitle, mBannerInfoList.get(position).tinyContent);
                                NavigateManager.startHtmlAct(mActivity, htmlBean);
                            }
                        }
                    });
        }
    }

    @Override
    public void showPopAppBanner(ArrayList<BannerAd> bannerInfoList) {
        // Unlike most other show methods, this one never ends the refresh.
        if (bannerInfoList.size() == 0){
            return;
        }
        for (final BannerAd banner : bannerInfoList){
            boolean isShow = false;
            // The stored marker is keyed by banner title, so two banners with the same title share
            // one marker.
            String prop = SharedPrefUtils.getSpInstance().getProp(mActivity, banner.title);
            // "first": shown only while no marker exists; "1" is then stored, so later calls skip
            // this title.
            if (TextUtils.equals("first", banner.displayRule)){
                if (TextUtils.isEmpty(prop)){
                    isShow = true;
                    SharedPrefUtils.getSpInstance().putProp(mActivity, banner.title, "1");
                }
            } else if (TextUtils.equals("everyday-first", banner.displayRule)){
                // "everyday-first": the marker holds the last shown date as yyyy-MM-dd; the banner
                // shows when that differs from today's string, and today is then stored, so it
                // shows at most once per calendar day.
                if (!TextUtils.equals(DateUtils.getCurrentDate("yyyy-MM-dd"), prop)){
                    isShow = true;
                    SharedPrefUtils.getSpInstance().putProp(mActivity, banner.title, DateUtils.getCurrentDate("yyyy-MM-dd"));
                }
            } else if (TextUtils.equals("everytime", banner.displayRule)){
                // "everytime": tracked only in mPopBannerList, so each title shows once per
                // fragment instance, not on every refresh. Any other displayRule leaves isShow
                // false and shows nothing.
                if (!mPopBannerList.contains(banner.title)){
                    isShow = true;
                    mPopBannerList.add(banner.title);
                }
            }
            // Each qualifying banner opens its own dialog, so one call can stack several; tapping
            // the image opens clickUrl as an H5 page.
            if (isShow){
                new PopBannerDialog(mActivity, banner.imageUrl, banner.clickUrl, new PopBannerDialog.OnSelectListener() {
                    @Override
                    public void OnImageClick() {
                        NavigateManager.startH5PageAct(mActivity, banner.title, banner.clickUrl);
                    }
                }).show();
            }
        }
    }

    @Override
    public void showCenterBanner(final ArrayList<BannerAd> bannerInfoList) {
        // Empty lists hide the center area; otherwise up to three fixed slots are filled by index,
        // and entries after the third are ignored.
        mPullToRefresh.finishRefresh();
        if (bannerInfoList.size() == 0) {
            mCenterLayout.setVisibility(View.GONE);
        } else {
            mCenterLayout.setVisibility(View.VISIBLE);
            if (bannerInfoList.size() > 0) {
                // Slot one takes element 0; its listener captures this call's bannerInfoList, so
                // taps keep using this list until a later call sets a new listener.
                TextView tvNameOne = mHeadView.findViewById(R.id.tv_banner_name_one);
                TextView tvSubOne = mHeadView.findViewById(R.id.tv_banner_sub_one);
                ImageView imgOne = mHeadView.findViewById(R.id.img_center_banner_one);
                tvNameOne.setText(bannerInfoList.get(0).title);
                tvSubOne.setText(bannerInfoList.get(0).tinyTitle);
                ImageLoaderUtils.display(mActivity, imgOne, bannerInfoList.get(0).imageUrl);
                mHeadView.findViewById(R.id.rl_center_one_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(bannerInfoList.get(0).clickUrl)) {
                            NavigateManager.startH5PageAct(mActivity, bannerInfoList.get(0).title, bannerInfoList.get(0).clickUrl);
                        } else if (!TextUtils.isEmpty(bannerInfoList.get(0).tinyContent)) {
                            HtmlBean htmlBean = new HtmlBean(bannerInfoList.get(0).tinyTitle, bannerInfoList.get(0).tinyContent);
                            NavigateManager.startHtmlAct(mActivity, htmlBean);
                        }
                    }
                });
            }
            // Slot two is filled only when a second entry exists; with a single entry, this call
            // leaves the views of slots two and three unchanged.
            if (bannerInfoList.size() > 1) {
                TextView tvNameTwo = mHeadView.findViewById(R.id.tv_banner_name_two);
                TextView tvSubTwo = mHeadView.findViewById(R.id.tv_banner_sub_two);
                ImageView imgTwo = mHeadView.findViewById(R.id.img_center_banner_two);
                tvNameTwo.setText(bannerInfoList.get(1).title);
                tvSubTwo.setText(bannerInfoList.get(1).tinyTitle);
                ImageLoaderUtils.display(mActivity, imgTwo, bannerInfoList.get(1).imageUrl);
                mHeadView.findViewById(R.id.rl_center_two_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(bannerInfoList.get(1).clickUrl)) {
                            NavigateManager.startH5PageAct(mActivity, bannerInfoList.get(1).title, bannerInfoList.get(1).clickUrl);
                        } else if (!TextUtils.isEmpty(bannerInfoList.get(1).tinyContent)) {
                            HtmlBean htmlBean = new HtmlBean(bannerInfoList.get(1).tinyTitle, bannerInfoList.get(1).tinyContent);
                            NavigateManager.startHtmlAct(mActivity, htmlBean);
                        }
                    }
                });
            }
            if (bannerInfoList.size() > 2) {
                TextView tvNameSan = mHeadView.findViewById(R.id.tv_banner_name_san);
                TextView tvSubSan = mHeadView.findViewById(R.id.tv_banner_sub_san);
                ImageView imgSan = mHeadView.findViewById(R.id.img_center_banner_san);
                tvNameSan.setText(bannerInfoList.get(2).title);
                tvSubSan.setText(bannerInfoList.get(2).tinyTitle);
                ImageLoaderUtils.display(mActivity, imgSan, bannerInfoList.get(2).imageUrl);
                mHeadView.findViewById(R.id.rl_center_san_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(bannerInfoList.get(2).clickUrl)) {
                            NavigateManager.startH5PageAct(mActivity, bannerInfoList.get(2).title, bannerInfoList.get(2).clickUrl);
                        } else if (!TextUtils.isEmpty(bannerInfoList.get(2).tinyContent)) {
                            HtmlBean htmlBean = new HtmlBean(bannerInfoList.get(2).tinyTitle, bannerInfoList.get(2).tinyContent);
                            NavigateManager.startHtmlAct(mActivity, htmlBean);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showShortcutEntrance(ArrayList<Icon> shortcutList) {
        mPullToRefresh.finishRefresh();
        mHeadView.setVisibility(View.VISIBLE);
        mShortcutList = shortcutList;
        // Both rows are emptied first so that repeated refreshes do not append duplicate icons.
        mTypeOneLayout.removeAllViews();
        mTypeTwoLayout.removeAllViews();
        if (shortcutList == null || shortcutList.size() == 0) {
            mTypeOneLayout.setVisibility(View.GONE);
        } else {
            mTypeOneLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < mShortcutList.size(); i++) {
                final Icon icon = mShortcutList.get(i);
                // Width 0 with weight 1 makes the icons in a row share its width equally.
                View typeView = mActivity.getLayoutInflater().inflate(R.layout.item_home_type, null);
                ImageView imgTypeIcon = typeView.findViewById(R.id.img_type_icon);
                TextView tvTypeName = typeView.findViewById(R.id.txt_type_name);
                tvTypeName.setText(icon.iconTitle);
                ImageLoaderUtils.display(mActivity, imgTypeIcon, icon.iconUrl);
                typeView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                typeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "native" icons open an in-app screen with fowardUrl; all others use the
                        // URL-then-HTML routing. iconType must be non-null here, because equals is
                        // called on it.
                        if (icon.iconType.equals("native")) {
                            NavigateManager.startShortcutEntranceAct(mActivity, icon.fowardUrl);
                        } else if (!TextUtils.isEmpty(icon.fowardUrl)) {
                            NavigateManager.startH5PageAct(mActivity, icon.iconTitle, icon.fowardUrl);
                        } else if (!TextUtils.isEmpty(icon.tinyContent)) {
                            HtmlBean htmlBean = new HtmlBean(icon.iconTitle, icon.tinyContent);
                            NavigateManager.startHtmlAct(mActivity, htmlBean);
                        }
                    }
                });
                // Indices 0 to 4 go into row one and 5 to 9 into row two; icons from index 10 on
                // are built but never added.
                if (i < 5) {
                    mTypeOneLayout.addView(typeView);
                } else if (i < 10) {
                    mTypeTwoLayout.addView(typeView);
                }
            }
            // Row two is needed only from six icons on. The filler brings row two to a total
            // weight of 5: with 7 icons, row two holds 2 icons and the filler gets 10 - 7 = 3, so
            // each icon keeps a fifth of the width, as in row one. With 10 or more icons the
            // filler weight is 0.
            if (mShortcutList.size() < 6) {
                mTypeTwoLayout.setVisibility(View.GONE);
            } else {
                mTypeTwoLayout.setVisibility(View.VISIBLE);
                TextView tv = new TextView(mActivity);
                tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 10 - Math.min(mShortcutList.size(), 10)));
                mTypeTwoLayout.addView(tv);
            }
        }
    }

    @Override
    public void showMetroInfo(ArrayList<Info> metroInfoList) {
        // A null or empty list only hides the info heading; it neither ends the refresh nor clears
        // rows already in the adapter.
        if (metroInfoList == null || metroInfoList.size() == 0) {
            mInfoHeadLayout.setVisibility(View.GONE);
        } else {
            mInfoHeadLayout.setVisibility(View.VISIBLE);
            mPullToRefresh.finishRefresh();
            mHeadView.setVisibility(View.VISIBLE);
            mMetroInfoList = metroInfoList;
            // Replaces both the field and the adapter data; the row click listener reads the
            // field, so the two must stay the same list.
            mHomeInfoAdapter.setNewData(mMetroInfoList);
        }
    }

    @Override
    public ACache getACache() {
        //获取缓存对象
        return mCache;
    }

    @Override
    public boolean isNetConnect() {
        return mActivity.mNetStatus;
    }

    @Override
    public void onError(String msg) {
        // The message is ignored; only the spinner is stopped, and whatever data was shown last
        // stays on screen.
        mPullToRefresh.finishRefresh();
    }

}
