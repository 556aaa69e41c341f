/*
 * Shows the activity_lead layout, whose btn_jump button leads on to the main screen. A click
 * starts the main activity, stores 1 under the preference key isFirstLead and finishes this
 * activity. No presenter, injector or view setup is used.
 */
package com.app.shanghai.metro.ui.lead;

import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class LeadActivity extends BaseActivity {
    private List<Integer> localImages = new ArrayList<>();

    public LeadActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_lead;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void setActionBar() {

    }

    @Override
    public BasePresenter setPresenter() {
        // Returning null means no presenter is attached to this screen.
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.btn_jump)
    void onClick(View view) {
        // finish() runs after the main activity is started, so this screen leaves the back stack
        // once the next one is launched.
        NavigateManager.startMainAct(this);
        SharePreferenceUtils.putInt("isFirstLead", 1);
        finish();
    }
}
