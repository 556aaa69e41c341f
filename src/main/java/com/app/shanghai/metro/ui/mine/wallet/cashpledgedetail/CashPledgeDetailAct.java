/*
 * Shows the pledge amount passed in by the launching screen and lets the user request a pledge
 * return through a confirmation dialog that forwards to the injected presenter. The presenter
 * field is filled by initInjector and then attached in setPresenter. Both setPresenter and the
 * return button's click handler read that field, so injection has to happen before either runs.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.widget.ImageDialog;

import javax.inject.Inject;

public class CashPledgeDetailAct extends BaseActivity implements CashPledgeContact.View {

    @Inject
    CashPledgePresenter mPresenter;
    @BindView(R.id.tv_cash_money)
    TextView mTvCashMoney;
    @BindView(R.id.tv_case_pledge_info)
    TextView mTvCasePledgeInfo;
    @BindView(R.id.tv_return_case)
    TextView mTvReturnCase;

    public CashPledgeDetailAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_cash_pledge_detail;
    }

    @Override
    public void initInjector() {
        // Fills mPresenter through the generated members injector; setPresenter and the click
        // handler both rely on it being set.
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.res_mine_cash_pledge));
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching lets the presenter report back through the View callbacks declared in the
        // contract.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        mTvReturnCase.setOnClickListener(v -> {
            // Only OnSureClick is overridden, so the return request goes to the presenter solely
            // after the user confirms.
            ImageDialog dialog = new ImageDialog(CashPledgeDetailAct.this, getString(R.string.res_return_message), true, new ImageDialog.OnSelectListener() {
                @Override
                public void OnSureClick() {
                    mPresenter.returnCashPledgeData();
                }
            });

            dialog.show();

        });
    }

    @Override
    public void initData() {
        // The amount arrives as a string extra and is shown as it is, with no formatting or
        // parsing.
        String money = NavigateManager.getStringExtra(this);
        mTvCashMoney.setText(money);
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void showCashPledgeData() {

    }

    @Override
    public void showReturnSuccess() {

    }
}
