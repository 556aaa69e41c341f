/*
 * Checks for a newer app build through the framework's upgrade services and shows the upgrade
 * prompts. The first non-null response from CheckNewVersionBiz is cached in mClientUpgradeRes.
 * checkNewVersion, checkHasNewVersion and getClientUpgradeRes all reuse that response and fetch
 * only while it is still null. checkNewVersion runs on a framework executor under a progress
 * dialog, then routes to dealHasNewVersion, dealHasNoNewVersion or dealDataInValid, and each of
 * these dismisses that dialog. showNormalDialog and showSilentDialog format the message and pass
 * it to UpdateServices.alert, with a key listener that swallows every key event.
 */
package com.app.shanghai.metro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.android.security.upgrade.log.mainlink.MainLinkRecorder;
import com.alipay.mobile.android.security.upgrade.service.UpdatePackageManager;
import com.alipay.mobile.android.security.upgrade.service.UpdateServices;
import com.alipay.mobile.android.security.upgrade.util.SharePreferenceUtil;
import com.alipay.mobile.android.security.upgrade.util.UpdateUtils;
import com.alipay.mobile.android.security.upgrade.util.UpgradeConstants;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.upgrade.service.CheckNewVersionBiz;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.metro.R;

import java.util.HashMap;
import java.util.Map;

public class CheckVersionUtils {
    /**
     * Used only to read string resources; the dialog builders declare a local mContext of another
     * type that hides this field.
     */
    private final Context mContext;
    /**
     * Stays null until a fetch returns a response. It is read and written both from the executor
     * thread in checkNewVersion and from callers of the other public methods.
     */
    private  ClientUpgradeRes mClientUpgradeRes;

    public CheckVersionUtils(Context context) {
        mContext = context;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    
    
    /**
     * 检测版本
     */
    public void checkNewVersion() {
        // The check is handed to the NORMAL executor because CheckNewVersionBiz.checkNewVersion is
        // a remote call that can throw RpcException.
        TaskScheduleService scheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                findServiceByInterface(TaskScheduleService.class.getName());
        scheduleService.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void run() {
                UpdateServices updateService = (UpdateServices) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .getExtServiceByInterface(UpdateServices.class.getName());
                // Without the update service the method returns before any progress dialog is
                // shown, so there is nothing to dismiss.
                if (null == updateService) {
                    return;
                }
                // If a download is already running, the user gets a toast and the check stops
                // before the progress dialog appears.
                if (updateService.isUpdating()) {
                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().Toast(mContext.getString(R.string.update_downloading), 1);
                    return;
                }
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().showProgressDialog(mContext.getString(R.string.update_checking));
                // A failed fetch is swallowed and leaves the field null. The null then takes the
                // no-new-version branch below, which still dismisses the progress dialog.
                if (mClientUpgradeRes == null) {
                    try {
                        CheckNewVersionBiz checkNewVersionBiz = new CheckNewVersionBiz();
                        mClientUpgradeRes = checkNewVersionBiz.checkNewVersion();
                    } catch (Exception exception) {
                    }
                }
                // Any one condition sends the check to the no-new-version path. For example,
                // status 201 fails hasNewVersion, and status 202 with a network type rejected by
                // checkNetWorkCondition also goes there. The null test comes first, so netType is
                // never read from a null response.
                if (mClientUpgradeRes == null || !hasNewVersion(mClientUpgradeRes) 
                        || !UpdateUtils.checkNetWorkCondition(mClientUpgradeRes.netType)) {
                    dealHasNoNewVersion();
                } else {
                    // Only data that passes checkRPCDataIsValid is pushed into the silent-upgrade
                    // cache before dealHasNewVersion runs.
                    boolean result = UpdateUtils.checkRPCDataIsValid(mClientUpgradeRes);

                    if (result) {
                        updateSilentUpgradeInfo();
                        dealHasNewVersion();
                    } else {
                        dealDataInValid();
                    }
                }

            }
        });
    }

    /**
     * 检测版本
     */
    public int checkHasNewVersion() {
        try {
            // This is the result whenever the response reports no new version or its network
            // condition fails.
            int result = UpgradeConstants.HAS_NO_NEW_VERSION;
            if (mClientUpgradeRes == null) {
                CheckNewVersionBiz checkNewVersionBiz = new CheckNewVersionBiz();
                mClientUpgradeRes = checkNewVersionBiz.checkNewVersion();
            }
            // hasNewVersion returns false for null, so a null response short-circuits here and
            // never reaches netType.
            if (hasNewVersion(mClientUpgradeRes) 
                    && UpdateUtils.checkNetWorkCondition(mClientUpgradeRes.netType)) {
                boolean checkRPCDataResult = UpdateUtils.checkRPCDataIsValid(mClientUpgradeRes);
                if(checkRPCDataResult){
                    result = UpgradeConstants.HAS_NEW_VERSION;
                    updateSilentUpgradeInfo();
                }else {
                    result = UpgradeConstants.HAS_SOME_ERROR;
                }
            }
            return result;
        } catch (RpcException exception) {
            // RpcException maps to HAS_SOME_ERROR, but any other exception returns
            // HAS_NEW_VERSION.
            return UpgradeConstants.HAS_SOME_ERROR;
        } catch (Exception exception) {
            return UpgradeConstants.HAS_NEW_VERSION;
        }
    }
    
    /**
     * Returns the cached response and fetches once if none is cached. It returns null when the
     * fetch throws or yields nothing, and the next call tries again.
     */
    public ClientUpgradeRes getClientUpgradeRes(){
    	if(mClientUpgradeRes == null){
    		try {
                CheckNewVersionBiz checkNewVersionBiz = new CheckNewVersionBiz();
                mClientUpgradeRes = checkNewVersionBiz.checkNewVersion();
            } catch (RpcException exception) {

            } catch (Exception exception) {

            }
    	}
    	return mClientUpgradeRes;
    }

    //更新静默升级数据
    private void updateSilentUpgradeInfo() {
        UpdateServices updateService = (UpdateServices) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(UpdateServices.class.getName());
        // The silent-upgrade cache is updated only when both the update service and a response are
        // present; otherwise nothing happens.
        if (updateService == null) {
            return;
        }
        if(mClientUpgradeRes != null){
            updateService.updateUpgradeInfoCacheForSilent(mClientUpgradeRes);
        }
        
    }
    
    //是否有新版本
    private boolean hasNewVersion(ClientUpgradeRes clientUpgradeRes) {
        if (clientUpgradeRes != null) {
            // Only statuses 202, 203, 204 and 206 count as a new version. Every other status,
            // including 201, takes the no-new-version path.
            return clientUpgradeRes.resultStatus == 202 || clientUpgradeRes.resultStatus == 203
                    || clientUpgradeRes.resultStatus == 204 || clientUpgradeRes.resultStatus == 206;
        }
        return false;
    }
    
    //检测到更新的数据有问题
    private void dealDataInValid() {
        // Invalid data gets no user-facing message; only the progress dialog is closed.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().dismissProgressDialog();    
    }
    
    //没有新版本时提示
    private void dealHasNoNewVersion() {
        // Every branch dismisses the progress dialog. Status 201 does it directly, and any other
        // status or a null response does it through dealDataInValid.
        if (mClientUpgradeRes != null) {
            if(mClientUpgradeRes.resultStatus == 201){
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().dismissProgressDialog();
            }else{
                dealDataInValid();
            }
        } else {
        	dealDataInValid();
        }
    }

    //检测有新版本
    private void dealHasNewVersion() {
        // The package check runs on the executor thread, while the version write is posted to the
        // main looper. The dialog is dismissed right after posting, so the preference write can
        // land after the dialog is gone.
        UpdateUtils.checkUpgradePackageState(mClientUpgradeRes);
        /* 记录升级时的版本号 */
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void run() {
                // The runnable runs later on the main thread, so the response is checked for null
                // again at that point.
                if (mClientUpgradeRes != null) {
                    SharePreferenceUtil.setUpgradeVersion(mClientUpgradeRes.upgradeVersion);
                }
            }
        });
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().dismissProgressDialog();
    }
    


    /**
     * 展示非静默的升级提示框
     * @param clientUpgradeRes
     * @param activity
     */
    protected void showNormalDialog(ClientUpgradeRes clientUpgradeRes, Activity activity, Drawable drawable) {

        /* 弹框展示升级界面 */


        String title = "发现新版本";//标题：发现新版本
        String msg = clientUpgradeRes.guideMemo;
        // A null or empty memo becomes an empty message. Otherwise each literal backslash-n pair
        // becomes a real line break; for example, the text A\nB with a real backslash shows as two
        // lines.
        if(TextUtils.isEmpty(msg)){
            msg = "";
        }else{
            msg = msg.replaceAll("\\\\n", "\n");
        }
        String positive = "立即更新";
        String negative = "暂不更新";
        updateNormalAlertDialog(activity, clientUpgradeRes, title, msg, positive, negative, drawable);
    }


    /**
     * 展示静默升级提示框
     * @param clientUpgradeRes
     * @param activity
     */
    protected void showSilentDialog(ClientUpgradeRes clientUpgradeRes, Activity activity, Drawable drawable) {

        String title = "发现新版本";//标题：发现新版本
        String msg = clientUpgradeRes.guideMemo;
        if(TextUtils.isEmpty(msg)){
            msg = "";
        }else{
            msg = msg.replaceAll("\\\\n", "\n");
        }
        String positive = "立即更新";
        String negative = "暂不更新";
        updateSilentAlertDialog(activity, clientUpgradeRes, title, msg, positive, negative, drawable);
    }


    /**
     * The positive button installs the already downloaded APK found by upgradeVersion, and the
     * negative button only dismisses. Both buttons call reInitUpdateDialog. Any exception while
     * building or showing the alert is swallowed, so a failure shows no dialog at all.
     */
    private void updateSilentAlertDialog(Activity activity, final ClientUpgradeRes result, String title, String msg,
            String positive, String negative, Drawable drawable) {
        try {
            MicroApplicationContext mContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            final UpdateServices update = (UpdateServices) mContext.getExtServiceByInterface(UpdateServices.class.getName());

            // 拦截所有按键，弹框不能通过按键关闭
            DialogInterface.OnKeyListener keyEventListener = new DialogInterface.OnKeyListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Returning true consumes every key event, including back, so only the buttons
                    // can close the dialog.
                    return true;
                }
            };

            Bundle extra = new Bundle();
            // This extra bundle is passed to alert and carries the entry point of the dialog under
            // the key upgrade_dialog_from_where.
            extra.putString("upgrade_dialog_from_where", "upgrade_from_about_check");

            update.alert(activity, drawable, title, msg, positive,
                    new DialogInterface.OnClickListener() {
                        {
                            if (Boolean.FALSE) {
                                Log.v("hackbyte ", ClassVerifier.class.toString());
                            }
                        }

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The click is stored before the install starts, so it is kept even if
                            // installApk does not finish.
                            reportClickInstall(result.upgradeVersion);
                            UpdateUtils.installApk(UpdatePackageManager.getInstance().getUpgradeApkFilePath(result.upgradeVersion));
                            update.reInitUpdateDialog();
                        }
                    }, negative, new DialogInterface.OnClickListener() {
                        {
                            if (Boolean.FALSE) {
                                Log.v("hackbyte ", ClassVerifier.class.toString());
                            }
                        }

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            update.reInitUpdateDialog();
                        }
                    }, keyEventListener, false, extra);
        } catch (Exception exception) {

        }
    }

    /**
     * Unlike the silent dialog, the positive button here starts a download of downloadURL checked
     * against fullMd5. It then stores the response through updateCacheJustForRetry and resets the
     * dialog state.
     */
    private void updateNormalAlertDialog(Activity activity, final ClientUpgradeRes result, String title, String msg,
            String positive, String negative, Drawable drawable) {
        try {
            MicroApplicationContext mContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            final UpdateServices update = (UpdateServices) mContext.getExtServiceByInterface(UpdateServices.class
                    .getName());
            // 拦截所有按键，弹框不能通过按键关闭
            DialogInterface.OnKeyListener keyEventListener = new DialogInterface.OnKeyListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    return true;
                }
            };
            Bundle extra = new Bundle();
            extra.putString("upgrade_dialog_from_where", "upgrade_from_about_check");
            //正常升级弹框
            update.alert(activity, drawable, title, msg, positive,
                    new DialogInterface.OnClickListener() {
                        {
                            if (Boolean.FALSE) {
                                Log.v("hackbyte ", ClassVerifier.class.toString());
                            }
                        }

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
							Behavor behavor = new Behavor();
							behavor.setSeedID("now");
							behavor.setUserCaseID("UC-SECURITY-ABOUT-151224-01");
                            behavor.setRefViewID("remindUpgradeView");
							behavor.addExtParam("newversion", result.upgradeVersion);
                            // This extra hides the outer one and carries only the target version
                            // for update.
                            Bundle extra = new Bundle();
                            extra.putString("update_version", result.upgradeVersion);
                            update.update(result.downloadURL, result.fullMd5, false, extra);
                            /* 升级缓存信息 */
                            update.updateCacheJustForRetry(result);
                            update.reInitUpdateDialog();
                        }
                    }, negative, new DialogInterface.OnClickListener() {
                        {
                            if (Boolean.FALSE) {
                                Log.v("hackbyte ", ClassVerifier.class.toString());
                            }
                        }

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
							Behavor behavor = new Behavor();
							behavor.setSeedID("later");
							behavor.setUserCaseID("UC-SECURITY-ABOUT-151224-02");
                            behavor.setRefViewID("remindUpgradeView");
							behavor.addExtParam("newversion", result.upgradeVersion);
                            dialog.dismiss();
                            update.reInitUpdateDialog();
                        }
                    }, keyEventListener, false, extra);
			// The CHECK_UPDATE link record has its popup phase ended and is then committed only
			// after alert returns without throwing. Committing before ending the phase would leave
			// that phase out of the record.
			MainLinkRecorder.getInstance().endLinkRecordPhase(
					"CHECK_UPDATE", "checkUpdate_Bombox_Time");
			MainLinkRecorder.getInstance().commitLinkRecord("CHECK_UPDATE");
			
			Behavor behavor = new Behavor();
			behavor.setUserCaseID("MM-20151224-1");
			behavor.setSeedID("aboutupdate");
			behavor.setViewID("remindUpgradeView");
			behavor.addExtParam("newversion", result.upgradeVersion);
            
        } catch (Exception exception) {

        }
    }



    private void reportClickInstall(String upgradeVersion){
        Map<String,String> extend = new HashMap<String, String>();
        extend.put("newversion",upgradeVersion);

        // A null or empty version returns before anything is stored.
        if(TextUtils.isEmpty(upgradeVersion)){
            return;
        }
        int clickType = 11;
        // Saves the target version together with click type 11 through SharePreferenceUtil.
        SharePreferenceUtil.setClickUpgradeTargetVersion(upgradeVersion, clickType);
    }
    
}
