/*
 * Runs the four-step riding sign-up screen. It shows a step indicator grid on top and swaps the
 * content area as steps complete. On start it asks the presenter whether the user is already
 * certified: a positive answer jumps to step 2 with PayTypeFragment, and a negative one loads the
 * list of certification types. Tapping a type starts an external verification, and onResume then
 * checks the matching result once the user comes back. mCurrStep and certifyType are the shared
 * state that links the row click, the resume check and the presenter callbacks.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.StepIndicatorBean;
import com.app.shanghai.metro.internal.HasComponent;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.CertBodyType;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p/>
 * 具备乘车资格主界面
 */

public class OpenRidingActivity extends BaseActivity implements OpenRidingContact.View
        , HasComponent<DataServiceComponent> {

    /**
     * Step indicator grid; it stays hidden until a certification answer arrives in
     * showAuthenticationStatus or showCertifySuccess.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_content)
    FrameLayout mContentLayout;
    /**
     * Hidden as soon as the certification type list arrives.
     */
    @BindView(R.id.lay_abstract)
    FrameLayout mAbstractLayout;
    @BindView(R.id.recy_cety_type)
    RecyclerView recyCertyType;
    /**
     * Container for the certification type list, made visible together with the list data.
     */
    @BindView(R.id.lay_ceritType)
    LinearLayout layCeritType;
    @Inject
    OpenRidingPresenter mPresenter;

    private StepIndicatorAdapter mStepAdapter;
    private DataServiceComponent mComponent;

    /**
     * Values used here: 0 until a type is tapped or the check fails, 1 while certifying, 2 once
     * certified and 3 after a RechargeSuccess event.
     */
    private int mCurrStep;
    private BaseQuickAdapter<CertBodyType, BaseViewHolder> mCertBodyTypeAdapter;
    /**
     * 0 until a row is tapped, 1 after the "alipay" row and 2 after the "union" row; onResume uses
     * it to pick which result to query.
     */
    private int certifyType;

    public OpenRidingActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_open_riding;
    }

    @Override
    public void initInjector() {
        // setPresenter dereferences mPresenter, which only this injection assigns, so injection
        // has to happen before the presenter is attached.
        mComponent = getDataServiceComponent();
        mComponent.inject(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.open_riding));
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        // The presenter builds the steps synchronously and calls back setStepIndicatorData through
        // mView, so the view must already be attached and mStepAdapter exists once this returns.
        mPresenter.getStepIndicatorData();

        mCertBodyTypeAdapter = new BaseQuickAdapter<CertBodyType, BaseViewHolder>(R.layout.item_certtype, new ArrayList<CertBodyType>()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, CertBodyType certBodyType) {
                // Only the "alipay" and "union" codes get a specific background and icon; the
                // description and tips texts are set for every row.
                if (certBodyType.code.equals("alipay")) {
                    baseViewHolder.setBackgroundRes(R.id.lay_image, R.drawable.bg_alipay).setImageResource(R.id.iv_image, R.drawable.icon_alipay);
                } else if (certBodyType.code.equals("union")) {
                    baseViewHolder.setBackgroundRes(R.id.lay_image, R.drawable.bg_union).setImageResource(R.id.iv_image, R.drawable.icon_unionpay);
                }
                baseViewHolder.setText(R.id.tv_type, certBodyType.configDesc)
                        .setText(R.id.tv_content, certBodyType.tips);
            }
        };
        mCertBodyTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Any code other than "alipay" or "union" changes no state and sends no request.
                CertBodyType certBodyType = (CertBodyType) baseQuickAdapter.getItem(i);
                if (certBodyType.code.equals("alipay")) {
                    // Setting step 1 together with certifyType 1 arms onResume to query
                    // getAuthenticationStatus when the user returns from the external flow.
                    mCurrStep = 1;
                    mPresenter.getCertifyUrl();
                    certifyType = 1;
                } else if (certBodyType.code.equals("union")) {
                    mCurrStep = 1;
                    mPresenter.getCertifuUnionpayUrl();
                    certifyType = 2;
                }
            }
        });

        recyCertyType.setLayoutManager(new LinearLayoutManager(this));
        recyCertyType.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.divider_horizontal)));
        recyCertyType.setAdapter(mCertBodyTypeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 判断是否该刷新认证支付状态，这里如果是跳转到绑卡页面，说明已经走完前两步，不需要再请求了
        if (mCurrStep == 1 && certifyType == 1) {
            mPresenter.getAuthenticationStatus();
        } else if (mCurrStep == 1 && certifyType == 2) {
            mPresenter.checkCerityUnionResult();
        }
    }

    @Override
    public void initData() {
        // 首先判断是否认证，如果认证，切换到绑卡界面。
        mPresenter.checkIsCertify();
    }

    @Override
    public void setStepIndicatorData(ArrayList<StepIndicatorBean> stepList) {
        // The adapter takes mCurrStep as it is at this moment, and later changes reach it through
        // setCurrPosition. The four grid columns match the four entries the presenter supplies.
        mStepAdapter = new StepIndicatorAdapter(stepList, mCurrStep);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mStepAdapter);
    }

    @Override
    public void getCertifyUrlSuccess(String url) {
        doVerify(url);
    }

    @Override
    public void showAuthenticationStatus(Boolean status) {
        // The indicator is revealed for either result; a false status leaves the step and the
        // content area as they are.
        mRecyclerView.setVisibility(View.VISIBLE);
        // 更新是否认证信息
        if (status && AppConfig.getUserInfoRes() != null) {
            // Updates the cached user info so later reads of isCertBody see the user as certified.
            AppConfig.getUserInfoRes().isCertBody = "1";
        }
        // 认证成功，切换界面
        if (status) {
            // Moving to step 2 also stops the onResume checks, because both of them require
            // mCurrStep == 1.
            mCurrStep = 2;
            mContentLayout.removeAllViews();
            mStepAdapter.setCurrPosition(mCurrStep);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            PayTypeFragment payTypeFragment = new PayTypeFragment();
            // replace puts PayTypeFragment into lay_content in place of any fragment already held
            // there.
            ft.replace(R.id.lay_content, payTypeFragment).commit();
        }
    }

    @Override
    public void showCertifuyUnionPaySuccess(String unionPageUrl) {
        // The page is opened with an empty title and the URL returned by the union access request.
        NavigateManager.startH5PageAct(this,"",unionPageUrl);
    }

    @Override
    public void showCertifyTypeListSuccess(List<CertBodyType> certBodyTyepList) {
        // The summary area gives way to the type list, which replaces any rows shown before.
        mAbstractLayout.setVisibility(View.GONE);
        layCeritType.setVisibility(View.VISIBLE);
        mCertBodyTypeAdapter.setNewData(certBodyTyepList);
    }

    @Override
    public void showCertifySuccess() {
        mRecyclerView.setVisibility(View.VISIBLE);
        // The switch to step 2 happens only when cached user info exists; otherwise only the
        // indicator is revealed.
        if (AppConfig.getUserInfoRes() != null) {
            AppConfig.getUserInfoRes().isCertBody = "1";
            mCurrStep = 2;
            mContentLayout.removeAllViews();
            mStepAdapter.setCurrPosition(mCurrStep);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            PayTypeFragment payTypeFragment = new PayTypeFragment();
            ft.replace(R.id.lay_content, payTypeFragment).commit();
        }
    }

    @Override
    public void showCertifyFail() {
        // Resets to step 1 without touching certifyType, so onResume queries again only if a type
        // had been chosen earlier.
        mCurrStep = 1;
        mStepAdapter.setCurrPosition(1);
        mPresenter.getCertyfyTypeList();
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @OnClick(R.id.tv_sel_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reruns the same user info check as initData, so the screen can move to step 2 if
            // certification has meanwhile been recorded.
            case R.id.tv_sel_pay:
                // 重新获取是否认证的信息
                mPresenter.checkIsCertify();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RechargeSuccess(EventManager.RechargeSuccess success) {
        mCurrStep = 3;
        mStepAdapter.setCurrPosition(mCurrStep);
    }

    @Override
    public DataServiceComponent getComponent() {
        return mComponent;
    }


    /**
     * 调用支付宝的服务
     *
     * @param url
     */
    private void doVerify(String url) {
        // With the wallet app present the URL opens in it; otherwise the user is offered an
        // install prompt.
        if (hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            // The verification URL is percent-encoded so that it stays a single query value inside
            // the alipays link.
            action.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                    + URLEncoder.encode(url)));
            startActivity(action);
        } else {
            // A confirm on this dialog opens the wallet's mobile web page in whatever app handles
            // the view intent.
            MessageDialog dialog = new MessageDialog(OpenRidingActivity.this,
                    getString(R.string.install_wallet),
                    getString(R.string.to_install),
                    true,
                    new MessageDialog.OnSelectListener() {

                        @Override
                        public void OnSureClick() {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    });
            dialog.show();

        }
    }

    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }
}
