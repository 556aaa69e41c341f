/*
 * Hosts the app's five bottom-navigation tabs in one activity, swapping fragments by tag, and
 * passes the presenter's results (version check, push settings, user info) to the UI. Start-up
 * runs initView and then initData: cached tokens and a cached user are restored into AppConfig,
 * phone-state permission is requested, and the presenter is asked for the version and push
 * settings. EventBus handlers keep the login state, auth token and cached user in sync, post local
 * notifications for pushes that pass the time check, and switch window brightness. isBrightMax and
 * mCurrPosition are shared by the tab switch, the brightness observer and the brightness event,
 * and together decide when the system brightness is restored.
 */
package com.app.shanghai.metro.ui.main;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.android.security.upgrade.log.mainlink.MainLinkRecorder;
import com.alipay.mobile.android.security.upgrade.service.UpdateServices;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.internal.HasComponent;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.getPushConfigRes;
import com.app.shanghai.metro.ui.goout.TripFragment;
import com.app.shanghai.metro.ui.goout.notifydetail.TripRemindDetailActivity;
import com.app.shanghai.metro.ui.home.HomeFragment;
import com.app.shanghai.metro.ui.mine.MineFragment;
import com.app.shanghai.metro.ui.shopping.ShoppingFragment;
import com.app.shanghai.metro.ui.ticket.TicketFragment;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.ShowGuideUtil;
import com.app.shanghai.metro.widget.MainBottomNavigationView;
import com.app.shanghai.metro.widget.MessageDialog;
import com.mpaas.mpaasadapter.api.MPLogger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view of MainContract and exposes the DataServiceComponent built in initInjector
 * through getComponent.
 */
public class MainActivity extends BaseActivity implements MainContract.View, HasComponent<DataServiceComponent> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.view_bottom_navigation)
    MainBottomNavigationView mNavigationView;
    @BindView(R.id.tv_network)
    TextView mTvNetwork;
    @BindView(R.id.tool_bar)
    LinearLayout mToolBar;
    /**
     * Tab titles, also used as fragment tags in changeTabSelect, so index 0 to 4 must line up with
     * the tab positions handled there.
     */
    @BindArray(R.array.main_tab_name)
    String[] mTabArray;
    @BindView(R.id.tv_guide_1)
    TextView tvGuide1;
    @BindView(R.id.tv_guide_2)
    TextView tvGuide2;
    @Inject
    MainPresenter mPresenter;
    private DataServiceComponent mMainComponent;


    /**
     * Starts at -1 so that a first selection of position 0 is not dropped by the same-position
     * check in changeTabSelect.
     */
    public int mCurrPosition = -1;
    /**
     * Each tab fragment is created on its first selection and reused afterwards; a null field
     * means the tab was never opened, which onNetChange checks before refreshing.
     */
    private HomeFragment mHomeFragment;
    private TripFragment mTripFragment;
    private TicketFragment mTicketFragment;
    private ShoppingFragment mShoppingFragment;
    private MineFragment mMineFragment;
    /**
     * Starts true, with mNoDisturb false, so notifications pass checkPushTime until
     * showPushConfigInfo delivers the server settings.
     */
    private boolean mAllowPush = true;
    /**
     * Quiet-hours bounds kept as the server's strings and compared through
     * DateUtils.getTimeCompare in checkPushTime.
     */
    private String mDisturbStart;
    private String mDisturbEnd;
    private boolean mNoDisturb;
    private ACache mACache;
    private RxPermissions rxPermissions;

    public MainActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reports launcher timing each time the window gains focus, not just the first time.
            MPLogger.monitorLauncherTime(MainActivity.this);
        }
    }

    @Override
    public void keepScreenOn() {
        // Passing the flag as both value and mask changes only the keep-screen-on bit of the
        // window flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initInjector() {
        // setPresenter dereferences mPresenter, which stays null until inject runs here, so
        // injection has to come first.
        mMainComponent = getDataServiceComponent();
        mMainComponent.inject(this);
    }

    @Override
    public void setActionBar() {
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the running instance selects its "tabIndex" extra, falling back
        // to tab 0 when the extra is missing.
        int tabIndex = intent.getIntExtra("tabIndex", 0);
        mNavigationView.setSelectTab(tabIndex);
    }

    @Override
    public void initView() {
        // Routes every tab selection into changeTabSelect, which filters repeats and the
        // unsupported ticket tab.
        mNavigationView.setOnTabSelectListener(position -> {
            changeTabSelect(position);

        });
        mNavigationView.setSelectTab(0);
        // getStoreAcache and onNetChange dereference rxPermissions, so initView has to run before
        // initData and before any network change.
        rxPermissions = new RxPermissions(this);

    }

    @Override
    public void initData() {
        // mNetStatus comes from BaseActivity; the offline banner is shown only when it is false.
        if (mNetStatus) {
            mTvNetwork.setVisibility(View.GONE);
        } else {
            mTvNetwork.setVisibility(View.VISIBLE);

        }
        getStoreAcache();
        mPresenter.checkAppVersion();
        mPresenter.getPushConfigInfo();
        String pushType = getIntent().getStringExtra("push_type");
        // A launch carrying push_type "logout" shows the pushed title and text, and posts
        // LoginSuccess(false) so onLoginSuccess clears the stored token and cached user.
        if (TextUtils.equals("logout", pushType)) {
            String pushTitle = getIntent().getStringExtra("push_title");
            String pushInfo = getIntent().getStringExtra("push_info");

            MessageDialog dialog = new MessageDialog(this, pushTitle, pushInfo, false, null);
            dialog.show();
            EventBus.getDefault().post(new EventManager.LoginSuccess(false));

        }

        //用户设置亮度回调
        this.getContentResolver().registerContentObserver(Settings.System.getUriFor(
                "screen_brightness"), true, BrightnessMode);


        //引导图
        ShowGuideUtil.getInstance().showGuide(this, tvGuide1, tvGuide2);
    }


    /**
     * Restores the persisted auth and delivery tokens into AppConfig, skipping empty values so
     * AppConfig keeps what it already holds, then asks for phone-state permission and loads the
     * cached user.
     */
    private void getStoreAcache() {
        String cacheToken = SharedPrefUtils.getSpInstance().getProp(this, "AuthToken");
        String deliveryToken = SharedPrefUtils.getSpInstance().getProp(this, "deliveryToken");

        if (!TextUtils.isEmpty(cacheToken)) {
            AppConfig.setAuthToken(cacheToken);
        }
        if (!TextUtils.isEmpty(deliveryToken)) {
            AppConfig.setDeliveryToken(deliveryToken);
        }

        this.rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    // A grant stores the device id in AppConfig; a denial shows a toast and closes
                    // this activity.
                    if (granted) {
                        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                        String deviceId = telephonyManager.getDeviceId();
                        AppConfig.setDeviceId(deviceId);

                    } else {
                        // permission denied
                        showToast(R.string.permission_phone_denied);
                        finish();
                    }
                });

        // onLoginSuccess writes to and removes from this cache, so the field must be set here
        // before any login event arrives.
        mACache = ACache.get(this);
        // A cached user is reused directly, signed in, and starts the log upload, which needs
        // storage permission. Without one, the presenter fetches the user from the server.
        GetUserInfoRes customerInfo = (GetUserInfoRes) mACache.getAsObject("userInfo");
        if (customerInfo != null) {
            AppConfig.setUserInfoRes(customerInfo);
            AppConfig.setUserLogin(true);
            //开启日志服务
            this.rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            NavigateManager.startUploadService(this, null);
                        }
                    });

        } else {
            //获取用户信息
            mPresenter.getCustomerInfo();
        }

    }

    /**
     * 获取推送通知配置信息
     */
    @Override
    public void showPushConfigInfo(getPushConfigRes pushConfigRes) {
        // An "allowed" value of "0" turns pushes off; a "noDisturb" value of "1" enables quiet hours.
        mAllowPush = !TextUtils.equals("0", pushConfigRes.allowed);
        mNoDisturb = TextUtils.equals("1", pushConfigRes.noDisturb);
        // Bounds are stored as received; while quiet hours are on, checkPushTime treats an empty
        // start or end as a reason to show nothing.
        mDisturbStart = pushConfigRes.startTime;
        mDisturbEnd = pushConfigRes.endTime;
    }

    @Override
    public void hasNewVersion(final ClientUpgradeRes result) {
        // Builds and shows the upgrade dialog through UpdateServices; any exception while doing so
        // is caught and ignored, so the version prompt simply does not appear.
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            UpdateServices updateService = (UpdateServices) microApplicationContext.getExtServiceByInterface(UpdateServices.class.getName());
            // Returns true for every key, consuming Back so the dialog cannot be dismissed with
            // it.
            DialogInterface.OnKeyListener onKeyListener = (dialog, keyCode, event) -> true;

            Bundle opType = new Bundle();
            opType.putString("upgrade_dialog_from_where", "upgrade_from_about_check");

            String guideMessage = result.guideMemo;
            // The regex matches a backslash followed by n, so a memo holding those two literal
            // characters is split onto real lines; a null or empty memo becomes "".
            String defaultMessage = TextUtils.isEmpty(guideMessage) ? "" : guideMessage.replaceAll("\\\\n", "\n");
            final String now = "now";
            final String later = "later";
            updateService.alert(this, getResources().getDrawable(R.drawable.icon),
                    getString(R.string.update_title),
                    defaultMessage,
                    getString(R.string.update_now),
                    (mDialog, which) -> {
                        /*newversion：升级点击“现在升级”*/
                        Behavor behavor = new Behavor();
                        behavor.setSeedID(now);
                        behavor.setUserCaseID("UC-SECURITY-ABOUT-151224-01");
                        behavor.setRefViewID("remindUpgradeView");
                        behavor.addExtParam("newversion", result.upgradeVersion);

                        Bundle upgradeOpType = new Bundle();
                        upgradeOpType.putString("update_version", result.upgradeVersion);

                        // Starts the download with the server's URL and full MD5, then caches the
                        // response so the upgrade can be retried.
                        updateService.update(result.downloadURL, result.fullMd5, false, upgradeOpType);
                        updateService.updateCacheJustForRetry(result); //存cache

                        // Both buttons call reInitUpdateDialog after acting, resetting the
                        // service's dialog state.
                        updateService.reInitUpdateDialog();
                    },
                    getString(R.string.update_later),
                    (mDialog, which) -> {
                        /*newversion：下次再说*/
                        Behavor behavor = new Behavor();
                        behavor.setSeedID(later);
                        behavor.setUserCaseID("UC-SECURITY-ABOUT-151224-02");
                        behavor.setRefViewID("remindUpgradeView");
                        behavor.addExtParam("newversion", result.upgradeVersion);
                        mDialog.dismiss();

                        updateService.reInitUpdateDialog();
                    },
                    onKeyListener, false, opType);

            // Closes the "CHECK_UPDATE" link-record phase once the dialog is up and commits that
            // record.
            MainLinkRecorder.getInstance()
                    .endLinkRecordPhase("CHECK_UPDATE", "checkUpdate_Bombox_Time");
            MainLinkRecorder.getInstance()
                    .commitLinkRecord("CHECK_UPDATE");

            Behavor behavor = new Behavor();
            behavor.setUserCaseID("MM-20151224-1");
            behavor.setSeedID("aboutupdate");
            behavor.setViewID("remindUpgradeView");
            behavor.addExtParam("newversion", result.upgradeVersion);
        } catch (Exception e) {
        }
    }

    @Override
    public void onUserLoginOverdue() {
        // Posting LoginSuccess(false) first clears credentials through onLoginSuccess; the
        // dialog's callback then opens the login screen.
        EventBus.getDefault().post(new EventManager.LoginSuccess(false));

        MessageDialog dialog = new MessageDialog(this, getString(R.string.auth_failed),
                getString(R.string.login_overdue_tips), true, () -> {
            NavigateManager.startUserLoginAct(this);
        });
        dialog.show();
    }

    @Override
    public DataServiceComponent getComponent() {
        return mMainComponent;
    }

    @OnClick({R.id.rl_toolbar_title, R.id.img_right})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Switches the visible tab. Position 2 on devices below Android 5.0 shows a tip and returns
     * without touching mCurrPosition, and a repeat of the current position returns early.
     * Otherwise every tab fragment is hidden and the chosen one is added on first use or shown
     * again; e.g. going from 0 to 3 hides HomeFragment and adds ShoppingFragment under the tag
     * mTabArray[3].
     */
    final void changeTabSelect(int position) {
        if (position == 2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            MessageDialog dialog = new MessageDialog(MainActivity.this, getString(R.string.tip), "扫码乘车功能需 Android 5.0及以上", false, null);
            dialog.show();
            return;
        }
        if (position == mCurrPosition) return;
        mCurrPosition = position;
        mTvTitle.setText(mTabArray[position]);
        // Cases 1 to 4 hide the toolbar again before the commit, so only the home tab ends up
        // showing it.
        mToolBar.setVisibility(View.VISIBLE);
        // Offline, the banner is hidden on tabs 2 to 4 and shown on 0 and 1; online, its
        // visibility is left as it is.
        if (!mNetStatus) {
            if (position == 2 || position == 3 || position == 4) {
                mTvNetwork.setVisibility(View.GONE);
            } else {
                mTvNetwork.setVisibility(View.VISIBLE);
            }
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding by tag rather than by field reaches any fragment the manager holds under a tab
        // name, even when the matching field is null.
        for (String tag : mTabArray) {
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        switch (position) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    ft.add(R.id.home_fragment_content, mHomeFragment, mTabArray[0]);
                } else {
                    ft.show(mHomeFragment);
                }
                setScreenBrightnessDefault();
                break;
            case 1:
                mToolBar.setVisibility(View.GONE);
                if (mTripFragment == null) {
                    mTripFragment = new TripFragment();
                    ft.add(R.id.home_fragment_content, mTripFragment, mTabArray[1]);
                } else {
                    ft.show(mTripFragment);
                }
                setScreenBrightnessDefault();
                break;
            case 2:
                mToolBar.setVisibility(View.GONE);
                // The ticket case does not reset brightness, so a maximum set for this tab is
                // kept; every other tab restores the system brightness.
                if (mTicketFragment == null) {
                    mTicketFragment = new TicketFragment();
                    ft.add(R.id.home_fragment_content, mTicketFragment, mTabArray[2]);
                } else {
                    ft.show(mTicketFragment);
                }
                break;
            case 3:
                mToolBar.setVisibility(View.GONE);
                setScreenBrightnessDefault();

                if (mShoppingFragment == null) {
                    mShoppingFragment = new ShoppingFragment();
                    ft.add(R.id.home_fragment_content, mShoppingFragment, mTabArray[3]);
                } else {
                    ft.show(mShoppingFragment);
                }
                break;
            case 4:
                mToolBar.setVisibility(View.GONE);
                setScreenBrightnessDefault();
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    ft.add(R.id.home_fragment_content, mMineFragment, mTabArray[4]);
                } else {
                    ft.show(mMineFragment);
                }
                break;
        }
        ft.commit();
    }

    /**
     * Starting at 0 makes the first Back press always fall past the two-second window and only
     * show the toast.
     */
    private long mExitTime = 0;

    @Override
    public void onBackPressed() {
        if (isCanExit()) {
            finish();
        }
    }

    /**
     * Two Back presses within 2000 ms exit. For example, a press at 10000 ms shows the toast and
     * records 10000; a press at 11500 ms gives 1500, which is not over 2000, so the activity
     * finishes; a press at 12500 ms would give 2500 and restart the window instead.
     */
    private boolean isCanExit() {
        boolean canExit;
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.showToast("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
            canExit = false;
        } else {
            canExit = true;
        }
        return canExit;
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the brightness observer before teardown so onChange cannot call into a
        // destroyed window.
        getContentResolver().unregisterContentObserver(BrightnessMode);
        super.onDestroy();
    }

    @Override
    public void onNetChange() {
        super.onNetChange();
        // After reconnecting, the user info is fetched again and every fragment already created
        // reloads its data.
        if (mNetStatus) {
            //获取用户信息
            mPresenter.getCustomerInfo();
            mTvNetwork.setVisibility(View.GONE);
            if (mHomeFragment != null) {
                mHomeFragment.initData();
            }
            // The ticket fragment is skipped while it shows a QR code, so the code on screen is
            // not reloaded.
            if (mTicketFragment != null && !mTicketFragment.mIsShowQrCode) {
                mTicketFragment.initData();
            }
            if (mTripFragment != null) {
                mTripFragment.initData();
            }
            if (mShoppingFragment != null) {
                mShoppingFragment.initData();
            }
            if (mMineFragment != null) {
                mMineFragment.initData();
            }
        } else {
            mTvNetwork.setVisibility(View.VISIBLE);
        }
        // Tabs 2 and 4 hide the banner whatever the network state.
        if (mCurrPosition == 2 || mCurrPosition == 4) {
            mTvNetwork.setVisibility(View.GONE);
        }

        //开启日志服务
        this.rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // Every network change, online or offline, starts the log upload service once
                    // storage permission is granted.
                    if (granted) {
                        NavigateManager.startUploadService(this, null);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {

        // A login persists the current token and, when a user is present, caches it with its
        // mobile number for the next launch's getStoreAcache; a logout clears the token, the
        // quick-login flag, the in-memory state and the cached user, so the next launch asks the
        // presenter for the user instead.
        if (loginSuccess.mIsLogin) {
            SharedPrefUtils.getSpInstance().putProp(this, "AuthToken", AppConfig.getAuthToken());
            if (AppConfig.getUserInfoRes() != null) {
                mACache.put("userInfo", AppConfig.getUserInfoRes());
                SharedPrefUtils.getSpInstance().putProp(this, "userMobile", AppConfig.getUserInfoRes().userMobile);
            }

        } else {
            SharedPrefUtils.getSpInstance().putProp(this, "AuthToken", "");
            SharedPrefUtils.getSpInstance().putProp(this, "isQuickLogin", "");
            AppConfig.setUserLogin(false);
            AppConfig.setAuthToken("");
            AppConfig.setUserInfoRes(null);
            mACache.remove("userInfo");

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMsg(EventManager.PushMsg pushMsg) {
        // An id containing "pushLogout" logs out through the presenter, shows the pushed message
        // and clears local login state; any other push becomes a notification only if
        // checkPushTime allows it.
        if (pushMsg.mPushMsgBean.getId().contains("pushLogout")) {
            mPresenter.onUserLogonOut();
            MessageDialog dialog = new MessageDialog(this, pushMsg.mPushMsgBean.getTitle(), pushMsg.mPushMsgBean.getContent(), false, null);
            dialog.show();
            EventBus.getDefault().post(new EventManager.LoginSuccess(false));
        } else {
            if (checkPushTime()) {
                if (pushMsg.mPushMsgBean != null) {
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MainActivity.this);

                    mBuilder.setContentTitle(pushMsg.mPushMsgBean.getTitle())  //设置通知栏标题
                            .setContentText(pushMsg.mPushMsgBean.getContent()) //设置通知栏显示内容
                            .setContentIntent(getDefaultIntent(pushMsg.mPushMsgBean.getId(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))  //设置通知栏点击意图
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setTicker(pushMsg.mPushMsgBean.getTitle()) //通知首次出现在通知栏时的提示文字
                            .setWhen(System.currentTimeMillis())  //通知产生的时间
                            .setPriority(Notification.PRIORITY_DEFAULT)  //设置该通知优先级
                            .setAutoCancel(true)   //用户点击后自动取消通知
                            .setOngoing(false)  //不是正在进行的通知
                            .setDefaults(Notification.DEFAULT_VIBRATE)
                            .setSmallIcon(getApplicationInfo().icon);

                    Notification notification = mBuilder.build();
                    // notify is always called with id 0, so each new notification replaces the one
                    // still shown.
                    mNotificationManager.notify(0, notification);
                }
            }
        }
    }

    /**
     * @param pushId 推送消息id
     * @param flags  PendingIntent标志
     * @return 点击通知时的意图
     */
    public PendingIntent getDefaultIntent(String pushId, int flags) {
        // Splits the push id on "_". With at least two parts, "travelReminder_123" opens
        // TripRemindDetailActivity with pushFlag "1" and PARCELABLE "123", and any other prefix
        // reopens MainActivity. An id without "_", such as "abc", keeps the empty Intent.
        Intent mIntent = new Intent();
        String[] pushIds = pushId.split("_");
        if (pushIds.length > 1) {
            if (TextUtils.equals("travelReminder", pushIds[0])) {
                mIntent = new Intent(MainActivity.this, TripRemindDetailActivity.class);
                mIntent.putExtra("pushFlag", "1");
                mIntent.putExtra("PARCELABLE", pushIds[1]);
            } else if (TextUtils.equals("tosPush", pushIds[0])) {
                mIntent = new Intent(MainActivity.this, MainActivity.class);
            } else {
                mIntent = new Intent(MainActivity.this, MainActivity.class);
            }
        }
        // Request code 0 makes PendingIntents for the same target class match, so
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the newest.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mIntent, flags);
        return pendingIntent;
    }

    /**
     * 检测当前是否允许弹出推送通知
     */
    private boolean checkPushTime() {
        // Returns false when pushes are off and true when quiet hours are off. With quiet hours
        // on, empty bounds give false. When getTimeCompare(start, end) is positive, the result is
        // true if the current hour compares positive against start or negative against end;
        // otherwise both must hold.
        if (mAllowPush) {
            if (mNoDisturb) {
                String currentTime = DateUtils.getCurrHour();
                return !TextUtils.isEmpty(mDisturbStart) && !TextUtils.isEmpty(mDisturbEnd)
                        && (DateUtils.getTimeCompare(mDisturbStart, mDisturbEnd) > 0
                        ? (DateUtils.getTimeCompare(currentTime, mDisturbStart) > 0 || DateUtils.getTimeCompare(currentTime, mDisturbEnd) < 0)
                        : (DateUtils.getTimeCompare(currentTime, mDisturbStart) > 0 && DateUtils.getTimeCompare(currentTime, mDisturbEnd) < 0));
            }
            return true;
        }
        return false;
    }

    /**
     * True while the ticket tab holds maximum brightness; the observer reads it so a system
     * brightness change does not undo that maximum.
     */
    private boolean isBrightMax;

    /**
     * 恢复到手机设置的屏幕亮度
     */
    private void setScreenBrightnessDefault() {
        // Reads the system brightness on its 0 to 255 scale and maps it to the window's 0 to 1
        // range, e.g. 80 gives 80 / 255 ≈ 0.31; if the read throws, the fallback 80 is used.
        isBrightMax = false;
        int midBrightness = 80;
        try {
            midBrightness = android.provider.Settings.System.getInt(this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        android.view.WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        wl.screenBrightness = (midBrightness / 255F);
        this.getWindow().setAttributes(wl);
    }

    /**
     * 设置为最大屏亮度
     */
    private void setScreenBrightnessMax() {
        // 1F sets this window to full brightness without changing the system setting.
        isBrightMax = true;
        android.view.WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        wl.screenBrightness = 1F;
        this.getWindow().setAttributes(wl);
    }

    /**
     * 监听屏幕亮度设置
     */
    private ContentObserver BrightnessMode = new ContentObserver(new Handler()) {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        // Re-applies a changed system brightness unless the maximum is held or the home tab is
        // current; the Handler is created while the activity is built, so callbacks arrive on that
        // thread.
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (!isBrightMax && mCurrPosition != 0) {
                setScreenBrightnessDefault();
            }
        }
    };


    /**
     * 根据事件设置最大屏亮度或恢复默认亮度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenBrightnessMax(EventManager.ScreenBrightnessMax screenBrightnessMax) {
        // Maximum brightness applies only when the event asks for it and the ticket tab is
        // current. Any other case restores the default, and setScreenBrightnessDefault then resets
        // isBrightMax to false, so a "max" event on tab 1 leaves the flag false.
        isBrightMax = screenBrightnessMax.isBrightMax;
        if (screenBrightnessMax.isBrightMax && mCurrPosition == 2) {
            setScreenBrightnessMax();
        } else {
            setScreenBrightnessDefault();
        }

    }
}
