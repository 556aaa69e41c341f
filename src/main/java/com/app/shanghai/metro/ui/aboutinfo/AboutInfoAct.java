/*
 * Shows an about screen by overriding BaseActivity hooks: a fixed layout and title, no injection
 * and no presenter. initView makes the contact text open the dialer, and initData writes the app's
 * version into the version text.
 */
package com.app.shanghai.metro.ui.aboutinfo;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.utils.AppInfoUtils;

public class AboutInfoAct extends BaseActivity {

    /**
     * These fields are assigned by AboutInfoAct_ViewBinding from the inflated layout and set back
     * to null by its unbind, so they are only usable while bound.
     */
    @BindView(R.id.app_name)
    TextView appName;
    @BindView(R.id.app_company_name)
    TextView appCompanyName;
    @BindView(R.id.app_contact_info)
    TextView appContactInfo;
    @BindView(R.id.app_version_info)
    TextView appVersionInfo;

    public AboutInfoAct() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_about_info;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.about_1));
    }

    @Override
    public BasePresenter setPresenter() {
        // Null means this screen runs without a presenter.
        return null;
    }

    @Override
    public void initView() {

        appContactInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the contact text passes this fixed number string, with the activity as
                // context, to the dial navigation helper.
                NavigateManager.startDialActivity(AboutInfoAct.this,"000-00000000");
            }
        });
    }

    @Override
    public void initData() {
        // about_1_1 is a format string whose argument is the version name read by AppInfoUtils for
        // this context.
        appVersionInfo.setText(getString(R.string.about_1_1, AppInfoUtils.getVersionName(this)));
    }
}
