/*
 * Shows the user's payment channels for metro rides and lets them manage the credit channel. They
 * can sign it in the Alipay app, or, after balance and station checks, unsign or re-verify it.
 * initData asks the presenter which account kind applies, and the presenter calls back showAlipay
 * or showUnion. Each of those requests the travel-type list with a different argument, and
 * showTravelTypeList fills the adapter. onResume refreshes accountBalance and onNewIntent
 * re-queries sign status. Item clicks combine accountBalance with the row's code and statusCode to
 * pick a dialog or an external-app launch.
 */
package com.app.shanghai.metro.ui.mine.wallet.chargeback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.TravelTypeModel;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.widget.MessageChargeBackDialog;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.NoticeMessageDialog;
import com.app.shanghai.metro.widget.NoticeMessageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the View of ChargeBackContact and as the click listener of its own list adapter; the
 * injected presenter is attached to it in setPresenter.
 */
public class ChargeBackAct extends BaseActivity implements ChargeBackContact.View,BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.recy_charge_back)
    RecyclerView recyChargeBack;
    /**
     * Balance as a decimal string, taken first from the launching intent and then replaced by each
     * wallet refresh; item clicks parse it with Double.valueOf, so initView sets it to "0" when it
     * is absent or empty.
     */
    private String accountBalance;
    @Inject
    ChargeBackPrenenter mPresenter;

    private BaseQuickAdapter<TravelTypeModel, BaseViewHolder> mTravelTypeAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.charge_back_act;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.title_act_charge_back));
    }

    /**
     * A new intent starts a sign-status query; when that reports success, showCerditSignSuccess
     * reloads the channel list.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //重新查询信用签约状态
        mPresenter.getCerditSignStatus();
    }

    /**
     * The view is attached before the presenter is returned, so later presenter calls have an
     * mView to report to.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    /**
     * Reloads wallet data on every return to the foreground, so a recharge started from the
     * balance dialog is reflected in accountBalance before the next click.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.initMyWalletData();
    }

    @Override
    public void initView() {

        accountBalance = NavigateManager.getStringExtra(this);
        if (TextUtils.isEmpty(accountBalance)){
            accountBalance = "0";
        }

        // Binds one row: only position 0 can show the shine marker, and only when its status is
        // NORMAL or HANDLING. CREDIT rows get the free icon and background, and other rows the
        // subway ones. BALANCE rows show a fixed label in place of statusLabel.
        mTravelTypeAdapter = new BaseQuickAdapter<TravelTypeModel, BaseViewHolder>(R.layout.adapter_charge_back_item, new ArrayList<TravelTypeModel>()) {
            @Override
            protected void convert(BaseViewHolder helper, TravelTypeModel item) {
                if (helper.getLayoutPosition() == 0){
                    if (!TextUtils.isEmpty(item.statusCode)) {

                        if (item.statusCode.equals("NORMAL") || item.statusCode.equals("HANDLING")) {
                            helper.getView(R.id.iv_free_shine).setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // Holders are reused between positions, so every row other than the first
                    // hides the marker explicitly.
                    helper.getView(R.id.iv_free_shine).setVisibility(View.GONE);
                }
                if (item.code.equals("CREDIT")){
                    helper.setImageResource(R.id.img_item_icon, R.drawable.mh_radiobtn_icon_pressed);
                    helper.setBackgroundRes(R.id.sdv_icon, R.drawable.app_corner_logo_free);
                }else {
                    helper.setImageResource(R.id.img_item_icon, R.drawable.icon_chargeviasubway);
                    helper.setBackgroundRes(R.id.sdv_icon, R.drawable.app_corner_logo);
                }

                if (item.code.equals("BALANCE")){
                    helper.setText(R.id.tv_item_status,getString(R.string.title_balance_account));
                }else {
                    helper.setText(R.id.tv_item_status, item.statusLabel);
                }
                helper.setText(R.id.tv_item_desc, item.configName);

            }
        };
        recyChargeBack.setLayoutManager(new LinearLayoutManager(this));
        recyChargeBack.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.divider_line_hv)));
        recyChargeBack.setAdapter(mTravelTypeAdapter);
        // Row taps are handled in onItemClick.
        mTravelTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        //判断是支付宝账户还是银联账户分别展示不同界面
       mPresenter.checkAlipayOrUnion();

    }

    @Override
    public void showAlipay() {
        //进入支付宝通道
        mPresenter.getTravelTypeList("chargeback://metro.shanghai.app.com.chargeback");
    }

    @Override
    public void showUnion() {
        //进入银联通道
        mPresenter.getTravelTypeList("");
    }

    @Override
    public void showTravelTypeList(TravelTypeRes travelTypeRes) {
        mTravelTypeAdapter.setNewData(travelTypeRes.travelTypeList);
    }

    /**
     * Reloads the list to show the new status, then posts an EventBus event so other subscribed
     * screens can react to the unsign.
     */
    @Override
    public void showUnsignCerditSuccess() {
        mPresenter.getTravelTypeList("chargeback://metro.shanghai.app.com.chargeback");
        EventBus.getDefault().post(new EventManager.unCerditSignSuccess(true));
    }

    @Override
    public void showCerditSignSuccess() {
        mPresenter.getTravelTypeList("chargeback://metro.shanghai.app.com.chargeback");
    }

    @Override
    public void showMyWalletData(MetroPayAccountInfo metroPayAccountInfo) {
        accountBalance = metroPayAccountInfo.accountBalance;
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    /**
     * BALANCE rows and any code other than CREDIT do nothing. A CREDIT row that is unsigned (INIT,
     * NOT_SIGNED or empty status) opens the Alipay sign flow, and HANDLING does nothing. Any other
     * status goes through the balance and station checks below.
     */
    @Override
    public void onItemClick(final BaseQuickAdapter baseQuickAdapter, View view, int i) {
        final TravelTypeModel travelTypeModel = (TravelTypeModel) baseQuickAdapter.getData().get(i);
        if (travelTypeModel.code.equals("BALANCE")){
            //余额不执行任何操作
        }else if ("CREDIT".equals(travelTypeModel.code)) {
            //状态为INIT、NOT_SIGNED或为空时表示未签约
            if (TextUtils.equals(travelTypeModel.statusCode, "INIT") || TextUtils.equals(travelTypeModel.statusCode, "NOT_SIGNED") || TextUtils.isEmpty(travelTypeModel.statusCode)) {
                //进入支付宝服务开通界面
                doVerify(travelTypeModel.creditAuthLink);
                return;
            } else if (TextUtils.equals(travelTypeModel.statusCode, "HANDLING")){
                //处理中  不执行任何操作
                return;
            } else {
                // Example: a balance of "-2.50" parses to -2.5, which is negative, so the recharge
                // dialog appears; "0" passes on to the station check.
                Double dd = Double.valueOf(accountBalance);
                if (dd < 0) {
                    //余额不足 去充值
                    NoticeMessageUtil.getInstance().showChargeBackDialog(ChargeBackAct.this, new NoticeMessageDialog.OnSelectListener() {
                        @Override
                        public void OnSureClick() {
                            NavigateManager.startBalanceRechargeAct(ChargeBackAct.this,accountBalance);
                        }
                    });
                } else if (RidingRecordDao.getInstance(this).checkLastIsIn()) {
                    //如果刷闸历史最后一条记录不是出站则不能解除三方签约关系签约
                    new MessageDialog(ChargeBackAct.this, getString(R.string.is_in_station), getString(R.string.charge_back_thridw_error), false, null).show();
                }else {
                    // Reached only with a non-negative balance and a last riding record that is
                    // not an entry. On confirm, NORMAL unsigns through the presenter and STOP
                    // reopens the Alipay sign link; any other status closes the dialog with no
                    // action.
                    new MessageChargeBackDialog(ChargeBackAct.this, getString(R.string.think_twice_charge_back_title), getString(R.string.think_twice_charge_back_content), true, new MessageChargeBackDialog.OnSelectListener() {
                        @Override
                        public void OnSureClick() {
                            if ("NORMAL".equals(travelTypeModel.statusCode)){
                                mPresenter.unsignCerdit();
                            }else if ("STOP".equals(travelTypeModel.statusCode)){
                                doVerify(travelTypeModel.creditAuthLink);
                            }
                        }
                    }).show();
                }
            }
        }
    }

    private void doVerify(String result) {
        if (hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            StringBuilder sb = new StringBuilder();
            sb.append("alipays://platformapi/startapp?");
            sb.append("appId=60000157");
            sb.append("&appClearTop=false&startMultApp=YES&sign_params=");
            sb.append(result);
            action.setData(Uri.parse(sb.toString()));
            startActivity(action);
        } else {
            new MessageDialog(this, getString(R.string.known_title),getString(R.string.warn_jipping_pay_install), true, new MessageDialog.OnSelectListener() {
                @Override
                public void OnSureClick() {
                    Intent action = new Intent(Intent.ACTION_VIEW);
                    action.setData(Uri.parse("https://m.alipay.com"));
                    startActivity(action);
                }
            }).show();
        }
    }

    /**
     * Asks the package manager for activities that resolve a VIEW intent on the bare alipays
     * scheme; a null or empty list counts as not installed.
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        StringBuilder sb = new StringBuilder();
        sb.append("alipays://");
        action.setData(Uri.parse(sb.toString()));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list == null || list.size() <= 0) {
            return false;
        }
        return true;
    }

}
