/*
 * Runs the settings screen for a signed-in or guest user. initView picks which rows show from the
 * login flag and the stored "isQuickLogin" value, initData fills the version and cache-size
 * labels, and onViewClicked handles each row tap. Server work goes through the injected presenter,
 * which answers through userLogonOutSuccess, hasNewVersion or onError. A CleanCacheEvent arriving
 * on the main thread refreshes the cache-size label after a clear. setPresenter attaches this
 * activity as the presenter's view, and the presenter's calls depend on that.
 */
package com.app.shanghai.metro.ui.mine.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.android.security.upgrade.log.mainlink.MainLinkRecorder;
import com.alipay.mobile.android.security.upgrade.service.UpdateServices;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.DataCleanManager;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.widget.MessageDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements SettingContract.View {

    /**
     * Filled by initInjector through the data-service component, then attached to this view in
     * setPresenter.
     */
    @Inject
    SettingPresenter mPresenter;

    @BindView(R.id.ll_modify_layout)
    LinearLayout mModifyLayout;
    @BindView(R.id.tv_clear_cache)
    TextView mTvClearCache;
    @BindView(R.id.tv_update_version)
    TextView mTvUpdateVersion;
    @BindView(R.id.tv_logon_out)
    TextView mTvLogonOut;

    @Override
    public int getContentLayout() {return R.layout.mine_setting_activity;}

    @Override
    public void initInjector() {getDataServiceComponent().inject(this);}

    @Override
    public void setActionBar() {setActivityTitle(getString(R.string.mine_setting_title));}

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        if (AppConfig.isUserLogin()){
            // The password row shows only when the stored value is exactly "0". Any other value
            // hides it, including null or the empty string written at logout, because
            // TextUtils.equals compares null without throwing.
            String quick=SharedPrefUtils.getSpInstance().getProp(this,"isQuickLogin");
            if(TextUtils.equals("0",quick)){
                mModifyLayout.setVisibility(View.VISIBLE);
            }else {
                mModifyLayout.setVisibility(View.GONE);
            }
            // The logout button appears only for a logged-in user, so a guest has no way to reach
            // the logout path.
            mTvLogonOut.setVisibility(View.VISIBLE);
        }else {
            mTvLogonOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // 版本更新
        mTvUpdateVersion.setText(String.format(getString(R.string.mine_setting_update_version), AppInfoUtils.getVersionName(this)));
        // 清除缓存大小
        mTvClearCache.setText(DataCleanManager.getCacheSize(getApplicationContext()));
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        showToast(msg);
    }

    @OnClick({R.id.ll_modify_pwd, R.id.ll_push_setting, R.id.tv_clear_cache, R.id.tv_update_version, R.id.ll_other, R.id.tv_logon_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_modify_pwd:
                // Password and push settings both require a login. Without one, a dialog is shown
                // whose confirm action opens the login screen instead.
                if (AppConfig.isUserLogin()){
                    NavigateManager.startModifyPwdAct(this);
                }else {
                    MessageDialog dialog = new MessageDialog(this, getString(R.string.dialog_title), getString(R.string.dialog_not_log_in), true, () -> {
                        NavigateManager.startUserLoginAct(this);
                    });
                    dialog.show();
                }
                break;
            case R.id.ll_push_setting:
                if (AppConfig.isUserLogin()){
                    NavigateManager.startPushSettingAct(this);
                }else {
                    MessageDialog dialog = new MessageDialog(this, getString(R.string.dialog_title), getString(R.string.dialog_not_log_in), true, () -> {
                        NavigateManager.startUserLoginAct(this);
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_clear_cache:
                // Clearing runs only after the user confirms. The size label is not updated here;
                // onChangeImage updates it when a CleanCacheEvent arrives.
                MessageDialog dialog = new MessageDialog(this,getString(R.string.dialog_title),getString(R.string.dialog_clean_cache),true,()->{
                    DataCleanManager.cleanApplicationData(getApplicationContext(),"");
                });
                dialog.show();
                break;
            case R.id.tv_update_version:
                mPresenter.checkAppVersion();
                break;
            case R.id.tv_logon_out:
                MessageDialog dialog2 = new MessageDialog(this,getString(R.string.dialog_title),getString(R.string.dialog_logon_out),true,()->{
                    // Blanking the quick-login flag means a later initView will hide the password
                    // row.
                    SharedPrefUtils.getSpInstance().putProp(this,"isQuickLogin","");
                    // mNetStatus comes from the base activity. When it is false, the server call
                    // is skipped and local logout state is cleared straight away.
                    if (mNetStatus){
                        mPresenter.onUserLogonOut();
                    }else {
                        userLogonOutSuccess();
                    }
                });
                dialog2.show();
                break;
        }
    }

    /**
     * Delivered on the main thread because it writes to a view. It re-reads the cache size and
     * shows the event's cacheInfo text as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeImage(EventManager.CleanCacheEvent changeImage) {
        mTvClearCache.setText(DataCleanManager.getCacheSize(getApplicationContext()));
        ToastUtils.showToast(changeImage.cacheInfo);
    }

    @Override
    public void userLogonOutSuccess() {
        mTvLogonOut.setVisibility(View.GONE);
        AppConfig.setUserLogin(false);
        AppConfig.setAuthToken("");
        AppConfig.setUserInfoRes(null);
        SharedPrefUtils.getSpInstance().putProp(this,"AuthToken","");
        EventBus.getDefault().post(new EventManager.LoginSuccess(false));
        finish();
    }

    @Override
    public void hasNewVersion(ClientUpgradeRes result) {
        // An exception thrown while finding the upgrade service or building the dialog is caught
        // below, and in that case no dialog is shown.
        try {
            MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            final UpdateServices upgradeService = (UpdateServices) microContext.getExtServiceByInterface(UpdateServices.class.getName());

            DialogInterface.OnKeyListener backKeyListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // consume every key so the back key can't close the dialog
                    return true;
                }
            };
            Bundle bundle = new Bundle();
            bundle.putString("upgrade_dialog_from_where", "upgrade_from_about_check");
            String memo="";
            // guideMemo may contain a literal backslash followed by n. The regex "\\\\n" matches
            // that pair and turns it into a real line break, so "Fix A\nFix B" with a literal
            // backslash is shown on two lines. A null or empty memo becomes "".
            if(TextUtils.isEmpty(result.guideMemo)){
                memo="";
            }else {
                memo=result.guideMemo.replaceAll("\\\\n", "\n");
            }
            // Shows the upgrade prompt with the logo, title, memo, and confirm and cancel buttons.
            // It passes the key listener that swallows every key, plus the bundle marking this
            // check as coming from this screen.
            upgradeService.alert(this,
                    getResources().getDrawable(R.mipmap.logo),
                    getString(R.string.sec_dialog_title),
                    memo,
                    getString(R.string.sec_dialog_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On confirm, the download starts with the server's URL and full MD5,
                            // with upgradeVersion passed in a bundle. The result is then cached so
                            // a failed download can be retried, and the dialog state is reset.
                            Behavor bnr = new Behavor();
                            bnr.setSeedID("now");
                            bnr.setUserCaseID("UC-SECURITY-ABOUT-151224-01");
                            bnr.setRefViewID("remindUpgradeView");
                            bnr.addExtParam("newversion", result.upgradeVersion);
                            Bundle bundle = new Bundle();
                            bundle.putString("update_version", result.upgradeVersion);
                            upgradeService.update(result.downloadURL, result.fullMd5, false, bundle);
                            upgradeService.updateCacheJustForRetry(result);
                            upgradeService.reInitUpdateDialog();
                        }

                    },
                    getString(R.string.sec_dialog_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On cancel, the dialog is dismissed and reset so a later check can
                            // show it again.
                            Behavor bnr = new Behavor();
                            bnr.setSeedID("later");
                            bnr.setUserCaseID("UC-SECURITY-ABOUT-151224-02");
                            bnr.setRefViewID("remindUpgradeView");
                            bnr.addExtParam("newversion", result.upgradeVersion);
                            dialog.dismiss();
                            upgradeService.reInitUpdateDialog();
                        }
                    },
                    backKeyListener, false, bundle);
            // Closes the timing phase for the "CHECK_UPDATE" link once the dialog has been shown,
            // then commits that record.
            MainLinkRecorder.getInstance().endLinkRecordPhase("CHECK_UPDATE", "checkUpdate_Bombox_Time");
            MainLinkRecorder.getInstance().commitLinkRecord("CHECK_UPDATE");
            Behavor bnr = new Behavor();
            bnr.setUserCaseID("MM-20151224-1");
            bnr.setSeedID("aboutupdate");
            bnr.setViewID("remindUpgradeView");
            bnr.addExtParam("newversion", result.upgradeVersion);
        } catch (Exception e) {

        }
    }
}
