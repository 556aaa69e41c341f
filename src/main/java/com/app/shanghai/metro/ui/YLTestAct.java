/*
 * Test screen for the bank payment account flow. Each of five buttons asks
 * PayTypePresenter.openBankPayAccount for an access URL with a different operation name. When the
 * presenter reports success through getUnionPayAccessUrlSuccess, the returned URL opens as an H5
 * page. Dagger injects the presenter in initInjector, and setPresenter then attaches this view to
 * it, so it relies on the injection having already happened.
 */
package com.app.shanghai.metro.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.internal.HasComponent;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.ui.ticket.open.PayTypeContact;
import com.app.shanghai.metro.ui.ticket.open.PayTypePresenter;

import javax.inject.Inject;

public class YLTestAct extends BaseActivity  implements PayTypeContact.View, HasComponent<DataServiceComponent>  {
    @Inject
    PayTypePresenter mPresenter;
    /**
     * Component obtained in initInjector and kept so getComponent can hand the same instance to
     * callers.
     */
    private DataServiceComponent mComponent;
    public YLTestAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    @Override
    public int getContentLayout() {
        return R.layout.test_yl_layout;
    }
    @Override
    public void initInjector() {
        // inject fills the @Inject field mPresenter; before this line it is null.
        mComponent = getDataServiceComponent();
        mComponent.inject(this);
    }
    @Override
    public void setActionBar() {
        setActivityTitle("银联测试");
    }
    @Override
    public BasePresenter setPresenter() {
        // Attaching this view lets the presenter call back into the methods below; the presenter
        // is then returned to the base class.
        mPresenter.attachView(this);
        return mPresenter;
    }
    @Override
    public void initView() {
    }
    @Override
    public void initData() {
    }
    @OnClick({R.id.test_reg, R.id.test_transrecord, R.id.test_deposit, R.id.test_balance, R.id.test_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.test_reg:
                mPresenter.openBankPayAccount(new GetUnionMetroPayAccessUrl("register", "测试用户", "000000199001010000", "13000000000"));
                break;
            case R.id.test_transrecord:
                mPresenter.openBankPayAccount(new GetUnionMetroPayAccessUrl("transRecord", "", "", ""));
                break;
            case R.id.test_deposit:
                mPresenter.openBankPayAccount(new GetUnionMetroPayAccessUrl("deposit", "", "", ""));
                break;
            case R.id.test_balance:
                mPresenter.openBankPayAccount(new GetUnionMetroPayAccessUrl("balance", "", "", ""));
                break;
            case R.id.test_home:
                mPresenter.openBankPayAccount(new GetUnionMetroPayAccessUrl("home", "", "", ""));
                break;
        }
    }
    @Override
    public void showCashData(AmountsListRes amountsListRes) {
    }
    @Override
    public void getCashDataFailed(String errMsg,String result) {
    }
    @Override
    public void showMetroPayTypeList(MetropayTypeRes res) {
    }
    @Override
    public void showTravelTypeList(TravelTypeRes res) {
    }
    @Override
    public void openAliPayAccountSuccess() {
    }
    @Override
    public void getUnionPayAccessUrlSuccess(String res) {
        // A null or empty result is ignored, so no blank page opens; otherwise NavigateManager
        // opens the returned string with an empty second argument.
        if(!TextUtils.isEmpty(res)) {
            NavigateManager.startH5PageAct(YLTestAct.this, "", res);
        }
    }
    @Override
    public void createOrderSuccess(String orderStr) {
    }
    @Override
    public void aliPayOrderSuccess(PayResult payResult) {
    }
    @Override
    public void checkPledgeSuccess(MetroPayAccountInfo accountInfo) {
    }
    @Override
    public void showCerditSignSuccess() {
    }
    @Override
    public void showRechargeFail() {
    }
    @Override
    public void onError(String errMsg) {
    }
    @Override
    public DataServiceComponent getComponent() {
        // Returns null if called before initInjector has run.
        return mComponent;
    }
}
