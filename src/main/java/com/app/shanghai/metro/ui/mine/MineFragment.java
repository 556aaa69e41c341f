/*
 * Profile screen fragment that shows the user's nickname, avatar and wallet entry and routes taps
 * to other screens. On data load it first draws cached user info, then asks the presenter for
 * fresh info. Event-bus handlers for login, logout, avatar change and account opening refresh or
 * reset the same views on the main thread. Most taps check the network and then the login state,
 * sending signed-out users to the login screen.
 */
package com.app.shanghai.metro.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.utils.GlideUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements MineContract.View {


    /**
     * Filled by initInjector; setPresenter dereferences it, so injection has to happen before the
     * presenter is attached.
     */
    @Inject
    MinePresenter mPresenter;
    @BindView(R.id.tvLeftTitle)
    TextView mTvLeftTitle;
    @BindView(R.id.tvRightTitle)
    TextView mTvRightTitle;
    @BindView(R.id.imgUserHead)
    ImageView mImgUserHead;
    @BindView(R.id.tvNickName)
    TextView mTvNickName;
    @BindView(R.id.tvMyWallet)
    TextView mTvMyWallet;
    @BindView(R.id.tvTicketsRecord)
    TextView tvTicketsRecord;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.tvTripRemind)
    TextView tvTripRemind;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvVolunteer)
    TextView tvVolunteer;
    @BindView(R.id.tvLostAndFound)
    TextView tvLostAndFound;
    @BindView(R.id.tvFeedBack)
    TextView tvFeedBack;
    @BindView(R.id.tvAboutInfo)
    TextView tvAboutInfo;
    @BindView(R.id.layUserInfo)
    LinearLayout layUserInfo;
    @BindView(R.id.tvTotalMileage)
    TextView tvTotalMileage;
    @BindView(R.id.tvTotalIntegral)
    TextView tvTotalIntegral;
    @BindView(R.id.tvTotalRanking)
    TextView tvTotalRanking;

    public MineFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void getBundle(Bundle args) {

    }

    @Override
    public void initView(android.view.View view) {

    }

    @Override
    public void initData() {
        // Cached info is drawn when logged in, or whenever offline regardless of login, so the
        // screen is not blank; the fresh request below runs in every case.
        if (AppConfig.isUserLogin() || !mActivity.mNetStatus) {
            GetUserInfoRes result = AppConfig.getUserInfoRes();
            if (result != null) {
                showCustomerInfo(result, false);
            }

        }

        mPresenter.getCustomerInfo();
    }

    @Override
    public void showCustomerInfo(GetUserInfoRes result, boolean isSave) {

        if (result != null) {
            // Only fresh server results need caching; callers re-showing data taken from AppConfig
            // pass false.
            if (isSave)
                ACache.get(mActivity).put("userInfo", result);
            // A nickname that is empty or ends in "null", for example "null" itself, falls back to
            // the default display name.
            if (!TextUtils.isEmpty(result.nickname) && !result.nickname.endsWith("null")) {
                mTvNickName.setText(result.nickname);
            } else {
                mTvNickName.setText(getString(R.string.user_display_name));
            }
            //isOpenMetropay=1是开通乘车码了，0是没有开通
            if (TextUtils.equals("1", result.isOpenMetropay)) {
                mTvMyWallet.setVisibility(View.VISIBLE);
            } else {
                mTvMyWallet.setVisibility(View.GONE);
            }
            // The appended query asks the image host for a copy scaled to fit within 100 by 100
            // pixels.
            GlideUtils.loadHead(mActivity, mImgUserHead, result.avatar + "?x-oss-process=image/resize,m_lfit,h_100,w_100");
        }

    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_right_title, R.id.tv_tickets_record, R.id.tv_order, R.id.tv_collection, R.id.tv_address, R.id.tv_volunteer, R.id.tv_lost_and_found, R.id.tv_feed_back, R.id.tv_about_info, R.id.tv_right_remind, R.id.lay_user_info, R.id.tv_my_wallet})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            // Settings and About open without any network or login check.
            case R.id.tv_right_title:
                NavigateManager.startSettingAct(mActivity);
                break;
            case R.id.lay_user_info:
                // The network is checked before the login state, so an offline user gets a toast
                // instead of a navigation.
                if (chechIsNet()) {
                    if (AppConfig.isUserLogin()) {
                        NavigateManager.startUserInfoAct(mActivity);
                    } else {
                        NavigateManager.startUserLoginAct(mActivity);
                    }
                }

                break;
            case R.id.tv_tickets_record:

                break;
            case R.id.tv_order:

                break;
            case R.id.tv_my_wallet:
                if (chechIsNet()) {
                    if (AppConfig.isUserLogin()) {
                        // Logged in but with no cached user info, the tap does nothing; otherwise
                        // isOpenMetropay "1" opens the wallet and any other value opens the riding
                        // sign-up screen.
                        if(AppConfig.getUserInfoRes()!=null) {
                            if (TextUtils.equals("1", AppConfig.getUserInfoRes().isOpenMetropay)) {
                                NavigateManager.startMyWalletAct(mActivity);
                            } else {
                                NavigateManager.startOpenRidingAct(mActivity);
                            }
                        }
                    } else {
                        NavigateManager.startUserLoginAct(mActivity);
                    }
                }

                break;
            case R.id.tv_collection:
                if (chechIsNet()) {
                    if (AppConfig.isUserLogin()) {
                        NavigateManager.startCollectionAct(mActivity);
                    } else {
                        NavigateManager.startUserLoginAct(mActivity);
                    }
                }

                break;
            case R.id.tv_right_remind:
                if (chechIsNet()) {
                    if (AppConfig.isUserLogin()) {
                        NavigateManager.startTripRemindAct(mActivity);
                    } else {
                        NavigateManager.startUserLoginAct(mActivity);
                    }
                }

                break;
            case R.id.tv_address:
                if (chechIsNet()) {
                    if (AppConfig.isUserLogin()) {

                    } else {
                        NavigateManager.startUserLoginAct(mActivity);
                    }
                }

                break;
            case R.id.tv_volunteer:

                break;
            case R.id.tv_lost_and_found:

                break;
            case R.id.tv_feed_back:
                if (chechIsNet()) {
                    if (AppConfig.isUserLogin()) {
                        NavigateManager.startSuggestionTypeAct(mActivity, "");
                    } else {
                        NavigateManager.startUserLoginAct(mActivity);
                    }
                }

                break;
            case R.id.tv_about_info:
                NavigateManager.startAboutInfoAct(mActivity);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess event) {
        // A login with cached info redraws from the cache without a request, and only a missing
        // cache triggers a fetch; a logout puts the nickname, wallet entry and avatar back to
        // their signed-out state.
        if (event.mIsLogin) {
            GetUserInfoRes result = AppConfig.getUserInfoRes();
            if (result == null)
                mPresenter.getCustomerInfo();
            else {
                showCustomerInfo(AppConfig.getUserInfoRes(), false);
            }
        } else {
            mTvNickName.setText(getString(R.string.login_register));
            mTvMyWallet.setVisibility(View.GONE);
            mImgUserHead.setImageResource(R.drawable.icon_default_head);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeImage(EventManager.ChangeImage event) {
        // The value "1" triggers a refetch so the new avatar URL is loaded; any other value
        // restores the default avatar.
        if (event.mImageUrl.equals("1")) {
            mPresenter.getCustomerInfo();
        } else {
            mImgUserHead.setImageResource(R.drawable.icon_default_head);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openAccountSuccess(EventManager.OpenAccountSuccess event){
        // Refetching lets showCustomerInfo update the wallet entry's visibility from the new
        // isOpenMetropay value.
        mPresenter.getCustomerInfo();
    }

    /**
     * Returns whether the network is available and shows the network-error toast when it is not,
     * so callers only branch on the result.
     */
    public boolean chechIsNet() {
        boolean isNetWork = NetworkUtils.isNetworkAvailable(getActivity());
        if (!isNetWork) {
            showToast(getString(R.string.net_work_error));
        }
        return isNetWork;
    }
}
