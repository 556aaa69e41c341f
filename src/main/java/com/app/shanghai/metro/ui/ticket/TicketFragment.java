/*
 * Shows the metro ride-code screen and serves the code to ticket gates over Bluetooth LE.
 * Presenter callbacks such as showMyWalletData, showWhiteSuccess and getQrCodeInfoSuccess set the
 * account flags and call changeCurrentShowPage, which either shows a notice page or calls
 * getQrData. getQrData loads the cached code from SecurityStorage, falling back to encrypted
 * SD-card files, and asks the presenter for server data when that fails. initQrCode draws the
 * code, and startAdvertising opens a GATT server that gates connect to. The gate writes an
 * authentication value and then a 60-byte payload in packets, and ydToServer answers it and
 * records the entry or exit. A Flowable timer refreshes the code while no gate is connected, and
 * the GATT callbacks and the UI thread share the buffer, state and flag fields.
 */
package com.app.shanghai.metro.ui.ticket;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.SecurityStorage;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.MetroQrCodeInfo;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.exception.MetroQrCodeException;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.TMetroPayTravelTypeModel;
import com.app.shanghai.metro.output.UQrCodeRes;
import com.app.shanghai.metro.ui.bluetooth.AESUtils;
import com.app.shanghai.metro.ui.bluetooth.Const;
import com.app.shanghai.metro.ui.bluetooth.Data8018;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeConstants;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.ui.bluetooth.Util;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.dialog.TicketDialog;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.EncodingUtils;
import com.app.shanghai.metro.utils.MD5Util;
import com.app.shanghai.metro.utils.MetroQrUtils;
import com.app.shanghai.metro.utils.SDCardHelper;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.RideMenuDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RidingContract.View so RidingPresenter can push wallet, whitelist and QR-data results
 * back. The LOLLIPOP target matches the LE advertiser and GATT server calls, which need API 21;
 * getQrData and the open-ride button refuse older systems with a dialog.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TicketFragment extends BaseFragment implements RidingContract.View {
    /**
     * Request code for the system enable-Bluetooth prompt started by getQrData and the open-ride
     * button; onActivityResult matches it.
     */
    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;
    private static final int STATUS_CONNECTED = 1;
    /**
     * Values for currentStatus. STATUS_CENTRAL_RECEIVER_MAC means the next write from the gate is
     * its authentication value. STATUS_CENTRAL_RECEIVER_METRO_QR_CODE means writes are payload
     * packets. A disconnect, QrCodeShow and initQrCode all return the state to the first value.
     */
    private static final int STATUS_CENTRAL_RECEIVER_MAC = 2;
    private static final int STATUS_CENTRAL_RECEIVER_METRO_QR_CODE = 3;
    private static final String TAG = "TicketFragment";
    @BindView(R.id.layout_ticket_pass_notice)
    LinearLayout layNotice;
    @BindView(R.id.open_white_layout)
    LinearLayout mOpenWhite;
    @BindView(R.id.tv_white_content)
    TextView tvWhiteContent;
    @BindView(R.id.tv_white_step)
    TextView tvWhiteStep;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.abstract_layout)
    LinearLayout mAbstractLayout;
    @BindView(R.id.scan_code_layout)
    LinearLayout mScanCodeLayout;
    @BindView(R.id.open_ride_layout)
    LinearLayout mOpenRideLayout;
    @BindView(R.id.tv_open_riding)
    TextView mTvOpenRiding;
    @BindView(R.id.tv_know)
    TextView mTvKnow;
    @BindView(R.id.tv_notice_title)
    TextView mTvNoticeTitle;
    @BindView(R.id.tv_notice_tips)
    TextView mTvNoticeTips;
    @BindView(R.id.tv_notice_handle)
    TextView mTvNoticeHandle;
    @BindView(R.id.tv_refresh_code)
    TextView mTvRefreshCode;
    @BindView(R.id.img_notice)
    ImageView mImgNotice;
    @BindView(R.id.img_scan_code)
    ImageView mImgScanCode;
    @BindView(R.id.tv_qr_code_tip)
    TextView mTvQrCodeTip;
    @BindView(R.id.tv_qr_code_title)
    TextView mTvQrCodeTitle;
    @BindView(R.id.menu_layout)
    LinearLayout mMenuLayout;
    @Inject
    RidingPresenter mPresenter;
    /**
     * Set true by QrCodeShow and showQRImage. Cleared on Bluetooth off, a cancelled enable prompt,
     * pause, logout and the unsign event. onResume and onHiddenChanged read it to decide between
     * reloading the code and re-evaluating the page.
     */
    public boolean mIsShowQrCode;
    private Bitmap tempBitmap;
    /**
     * Starts true, so a certified user resuming before any wallet response goes through
     * changeCurrentShowPage. showMyWalletData overwrites it with whether the account state is
     * NOT_RECHARGE.
     */
    private boolean mNotRecharge = true;         //是否充值
    private UQrCodeRes mUQrCodeRes;
    private Vibrator mVibrator;
    private String qr_img_path;
    /**
     * While true, the first successful initQrCode starts advertising and clears it. Later starts
     * come from onResume, the Bluetooth-on broadcast and changeCurrentShowPage, which all skip
     * startAdvertising while it is still true. onLoginSuccess sets it back to true.
     */
    private boolean isFirstAdvert = true; // 判断是否第一次打开app,控制广播初始化
    /**
     * Only affects the text shown for an "out" status. After a gate connects or disconnects it is
     * false, so the exited message shows for 5 s; a manual refresh or resume sets it true and
     * shows the normal tip.
     */
    private boolean isUserUpdateQr = true; // 判断是否用户刷新二维码,是否显示进出站状态
    private boolean bluetoothIsRegister = false;
    private MetroPayAccountInfo metroPayAccountInfo;

    /* BLE设备类 */
    private BluetoothGattServer bluetoothGattServer;
    private String applyCode;
    private String qr_content;

    // 发送数据包定义
    private int qr_code_sendLength = 60;
    private int qr_code_sendtabLength = 0;
    private byte[] qr_code_data = new byte[qr_code_sendLength];
    private BluetoothAdapter bluetoothAdapter;
    private MessageDialog blueToothDialog;
    private boolean is_connected = false;
    /**
     * Current step of the gate exchange. It is read and written from GATT callbacks on binder
     * threads and from initQrCode.
     */
    private int currentStatus;
    private MediaPlayer mp;
    private String userMobile;

    /**
     * Files kept in the "metro" directory on external storage. The code, process key and
     * entry/exit status files are prefixed with userMobile, which holds the MD5Util result for the
     * stored mobile, so each user has their own copy. The refresh interval and ride info files are
     * shared by all users.
     */
    private String sdCardMetroDir = "metro";
    private String sdCardMetroQrFile = "metro_qr.txt";
    private String sdCardMetroProcesskeyFile = "metro_processkey.txt";
    private String sdCardMetroStatusFile = "status.txt";
    private String sdCardMetroreRefreshIntervalFile = "metro_refreshInterval.txt";
    private String sdCardMetroreRideInfoFile = "ride_info.txt";
    /**
     * Built once when the fragment is constructed, and used to read back the files that
     * saveFileToSDCardCustomDir writes under sdCardMetroDir.
     */
    private String getSdCardMetroDirPath = SDCardHelper.getSDCardBaseDir() + File.separator + sdCardMetroDir;

    private String brandName;
    private String appVersion;
    private String deviceSystemVersion;
    /**
     * Bounds presenter.getQrCodeInfo requests after a failed local load. errorCount goes 0→1→2→3
     * and then no further requests are made until it is reset. Resume, unhide, manual refresh,
     * timer ticks and a successful getQrData reset it.
     */
    private int maxErrorCount = 3;
    private int errorCount;

    /**
     * Key-value store for the ride code, the process key, the refresh interval and the last raw
     * gate payload. initData creates it, and localQrDateIsEmpty creates it again on every call.
     */
    SecurityStorage securityStorage;
    private boolean mIsNotFunds;
    private NfcManager nfcManager;
    private NfcAdapter nfcAdapter;
    /**
     * True for a RECHARGED account. It is also forced true when the account is frozen, or when a
     * paused or negative-balance state is restored from cache. This sends changeCurrentShowPage
     * into the code branch, where the freeze, pause and funds notices then override the page.
     */
    private boolean mOpenMetroPay;
    private boolean mIsHidden;
    private String mAccountBalance;
    private boolean mIsPauseUse;
    private String mAccountStatus;
    private boolean mIsFreeze;
    private boolean mShowAbstract;

    /**
     * Builds the operator input from server data. bluetoothAddress is the mobile with "0"
     * appended, as passed by showQRImage. manuId is its last four characters, so "…1234" plus "0"
     * gives "2340"; a value shorter than four characters makes substring throw. channelId is
     * stored as the process-data MAC. Location "ffff" and operator OS 0 are fixed.
     */
    private MetroQrCodeInfo createMetroQrCodeInfo(String bluetoothAddress,
                                                  String cardMac,
                                                  String channelId,
                                                  String cardType,
                                                  String certCode,
                                                  int refreshInterval,
                                                  String factor,
                                                  String processkey,
                                                  String usertoken) {

        MetroQrCodeInfo metroQrCodeInfo = new MetroQrCodeInfo();
        Log.d(TAG, "加密后的手机号: " + bluetoothAddress);
        metroQrCodeInfo.setBluetoothAddress(bluetoothAddress);
        metroQrCodeInfo.setCardMac(cardMac);
        metroQrCodeInfo.setProcessDataMac(channelId);
        metroQrCodeInfo.setCardType(cardType);
        metroQrCodeInfo.setCertCode(certCode);
        metroQrCodeInfo.setCodePeriod(refreshInterval);
        metroQrCodeInfo.setFactor(factor);
        metroQrCodeInfo.setLocation("ffff");
        metroQrCodeInfo.setManuId(bluetoothAddress.substring(bluetoothAddress.length()-4,bluetoothAddress.length()));
        metroQrCodeInfo.setOperatorOS((byte) 0);
        metroQrCodeInfo.setProcessKey(processkey);
        metroQrCodeInfo.setUserToken(usertoken);
        return metroQrCodeInfo;
    }

    /**
     * Only clears mIsShowQrCode, so the next resume or unhide re-evaluates the page instead of
     * reloading the code. The layout is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUnsignCerditSuccess(EventManager.unCerditSignSuccess event) {
        if (event.isSuccess) {
            mIsShowQrCode = false;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_riding;
    }

    /**
     * Posting LoginSuccess(false) reaches onLoginSuccess in this class, which clears the account
     * flags and shows the login notice. The dialog's action then opens the login screen.
     */
    @Override
    public void onUserLoginOverdue() {
        EventBus.getDefault().post(new EventManager.LoginSuccess(false));
        new MessageDialog(mActivity, getString(R.string.auth_failed), getString(R.string.login_overdue_tips), true,
                () -> NavigateManager.startUserLoginAct(mActivity)).show();
    }

    /**
     * Resetting errorCount gives each resume a fresh budget of three server requests. NFC
     * foreground dispatch routes tag intents to this activity while it is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        errorCount = 0;
        setupForegroundDispatch(mActivity, nfcAdapter);
        if (mIsShowQrCode) {
            isUserUpdateQr = true;
            EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
            getQrData();
            // onPause closed the GATT server, so it is reopened here. The exception is a first
            // display still pending, where initQrCode will start advertising itself once the code
            // is drawn.
            if (!isFirstAdvert) {
                Log.d(TAG, "onResume");
                startAdvertising();
            }
        } else if (AppConfig.getUserInfoRes() != null &&
                AppConfig.getUserInfoRes().isCertBody != null &&
                AppConfig.getUserInfoRes().isCertBody.equals("1") && mNotRecharge) {
            changeCurrentShowPage();
        }

    }

    /**
     * Stopping the advertiser also closes the GATT server, so no gate can connect while the screen
     * is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopForegroundDispatch(mActivity, nfcAdapter);
        Log.d(TAG, "onPause");
        stopAdvertiser();
    }


    /**
     * Runs when switching tabs in MainActivity. mIsHidden suppresses the Bluetooth-off dialog and
     * the code load in changeCurrentShowPage while hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mIsHidden = hidden;
        if (!hidden) {
            errorCount = 0;
            if (mIsShowQrCode) {
                EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
                Log.d(TAG, "onHiddenChanged mIsShowQrCode true");
                // While the code is shown, checkMyWalletStatus refreshes only the balance through
                // refreshMyWalletStatus, and the code is reloaded at the same time.
                mPresenter.checkMyWalletStatus();
                getQrData();
            } else {
                Log.d(TAG, "onHiddenChanged mIsShowQrCode false");
                // Online, the wallet data decides the page. Offline, a cached code is shown unless
                // the account is paused, frozen or negative, in which case the matching notice is
                // shown. With no cached code the network-error page appears.
                if (mActivity.mNetStatus){
                    mPresenter.initMyWalletData();
                }else {
                    if (!localQrDateIsEmpty()){
                        if (!mIsPauseUse && !mIsFreeze && !mIsNotFunds) {
                            getQrData();
                        }else {
                            changeCurrentShowPage();
                        }
                    }else {
                        showNetErrorPage();
                    }
                }
            }
        }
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
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initView(View view) {

    }

    /**
     * Collects the device details sent with getQrCodeInfo. brandName keeps only the model,
     * although the log prints the manufacturer as well. The version stays empty if the package
     * lookup fails.
     */
    @Override
    public void initData() {
        String localVersion = "";
        try {
            PackageInfo packageInfo = mActivity.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(mActivity.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        Log.d(TAG, "brandName: " + Build.MANUFACTURER + "," + Build.MODEL);
        Log.d(TAG, "appVersion: " + localVersion);
        Log.d(TAG, "deviceSystemVersion: " + Build.VERSION.RELEASE);
        brandName = Build.MODEL;
        appVersion = localVersion;
        deviceSystemVersion = Build.VERSION.RELEASE;

        // 判断设备支持
        nfcManager = (NfcManager) mActivity.getSystemService(Context.NFC_SERVICE);
        nfcAdapter = nfcManager.getDefaultAdapter();

        securityStorage = new SecurityStorage(mActivity);

        // The adapter is null on devices without Bluetooth, and the advertiser is only fetched
        // when the adapter exists.
        bluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null) {
            bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        }
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // bluetoothIsRegister records the registration so onDestroy unregisters only a receiver
        // that was registered.
        mActivity.registerReceiver(bluetoothStateReceiver, filter);
        bluetoothIsRegister = true;

        // The cached account status is trusted only when riding_mobile, written by
        // showMyWalletData, equals the logged-in mobile. For example, a cached "PAUSED" sets
        // mIsPauseUse and forces mOpenMetroPay, so the pause notice shows before the network
        // answers.
        String pauseAccount = SharedPrefUtils.getSpInstance().getProp(mActivity,"riding_mobile");
        String accountStatus = SharedPrefUtils.getSpInstance().getProp(mActivity,"account_status");
        if(AppConfig.getUserInfoRes() != null && TextUtils.equals(pauseAccount,AppConfig.getUserInfoRes().userMobile)){
            mIsPauseUse = TextUtils.equals("PAUSED",accountStatus);
            mOpenMetroPay = TextUtils.equals("RECHARGED",accountStatus);
            mNotRecharge = TextUtils.equals("NOT_RECHARGE", accountStatus);
            mIsFreeze = TextUtils.equals("FROZED", accountStatus);
            if(mIsPauseUse || mIsFreeze || mIsNotFunds){
                mOpenMetroPay = true;
            }
        }
        // When no code is shown yet, the wallet request decides the first page through
        // showMyWalletData and checkWhite.
        if (!mIsShowQrCode) {
            mPresenter.initMyWalletData();
        }
    }

    /**
     * Returns true only when an adapter exists, is enabled, the device reports the LE feature and
     * an advertiser is available. A disabled adapter returns false without a dialog. A missing LE
     * feature or advertiser shows a dialog and reports Error20003 or Error20004.
     */
    private boolean isSupportBLE() {
        boolean flag = false;
        if (((BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter() != null) {
            if (((BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().isEnabled()) {
                if (!mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                    new MessageDialog(mActivity, "提示", "非常抱歉，您的设备暂时不支持乘车功能，敬请关注！", false, null).show();
                    BuriedPointUtil.getInstance().ble("fail", BuriedPointUtil.ErrorCode.Error20003.getErrorCode());
                } else {
                    if (((BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeAdvertiser() != null) {
                        flag = true;
                    } else {
                        new MessageDialog(mActivity, "提示", "非常抱歉，您的设备暂时不支持乘车功能，敬请关注！", false, null).show();
                        BuriedPointUtil.getInstance().ble("fail", BuriedPointUtil.ErrorCode.Error20004.getErrorCode());
                    }
                }
            }
        } else {
            new MessageDialog(mActivity, "提示", "非常抱歉，您的设备暂时不支持乘车功能，敬请关注！", false, null).show();

        }
        return flag;
    }

    private BluetoothManager bluetoothManager;
    private BluetoothLeAdvertiser bluetoothLeAdvertiser;
    private BluetoothDevice mConnectedDevice;

    // 监听蓝牙状态广播
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_ON:
                            // This local userMobile is the raw stored mobile, not the hashed field
                            // of the same name. A stored mobile, an open account and no pause are
                            // all required before the code is reloaded.
                            String userMobile = SharedPrefUtils.getSpInstance().getProp(mActivity, "userMobile");
                            if (!userMobile.equals("")) {
                                if (mOpenMetroPay && !mIsPauseUse) {
                                    getQrData();
                                    if (!isFirstAdvert) {
                                        startAdvertising();
                                    }
                                }
                            }

                            break;
                        case BluetoothAdapter.STATE_OFF:
                            if (!mIsHidden) {
                                // The dialog is created once and reused, and it is shown only if
                                // it is not already up, so repeated off events never stack
                                // dialogs. It is skipped while the fragment is hidden.
                                if (blueToothDialog == null) {
                                    blueToothDialog = new MessageDialog(mActivity, "提示", "必须开启蓝牙才能使用扫码乘车功能", false, null);
                                }
                                if (!blueToothDialog.isShowing()) {
                                    blueToothDialog.show();
                                }
                            }
                            mImgScanCode.setImageResource(R.mipmap.metropay_scan_icon);
                            // Clearing the flag means onResume will not try to reload a code while
                            // Bluetooth is off.
                            mIsShowQrCode = false;
                            EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(false));
                            break;
                        case BluetoothAdapter.ERROR:
                            BuriedPointUtil.getInstance().ble("fail", BuriedPointUtil.ErrorCode.Error20006.getErrorCode());
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };

    // 蓝牙作为外围设备
    private BluetoothGattServerCallback bluetoothGattServerCallback = new BluetoothGattServerCallback() {
        @Override
        public void onServiceAdded(int status, BluetoothGattService service) {
            super.onServiceAdded(status, service);
            Log.d(TAG, "服务创建成功 " + service.getUuid().toString());
        }

        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            super.onConnectionStateChange(device, status, newState);
            // is_connected pauses the timer refresh in action_qr_update so the code does not
            // change during an exchange. The entry and exit timers both start here because the
            // direction is only known after the payload.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mConnectedDevice = device;
                is_connected = true;
                isUserUpdateQr = false;
                Log.d(TAG, "闸机成功连接本机");
                inConsumingStart = new Date();

                outConsumingStart = new Date();

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.d(TAG, "与闸机的连接已断开");
                mConnectedDevice = null;
                is_connected = false;
                isUserUpdateQr = false;
                qr_code_sendtabLength = 0;
                qr_code_data = new byte[qr_code_sendLength];
                currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
            }
        }

        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
            // Answers reads with whatever value was last set on the characteristic by the write
            // handling below, echoing the requested offset.
            bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, characteristic.getValue());
        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
            Log.d(TAG, "onCharacteristicWriteRequest: " + Util.bytesToHexString(value));
            String deviceInfo = "Name:" + device.getAddress() + "|Address:" + device.getAddress();
            String writeInfo = "Request:" + requestId + "|Offset:" + offset + "|characteristic:" + characteristic.getUuid() + "|Value:" + Util.bytesToHexString(value);
            // The two-step exchange runs here: authentication first, then payload packets. Writes
            // that arrive in any other state are ignored.
            switch (currentStatus) {
                // 应用认证
                case STATUS_CENTRAL_RECEIVER_MAC:
                    // Starts the timer for the rewrite duration, which is reported once the
                    // payload has been accepted.
                    reWriteConsumingStart = new Date();
                    try {
                        mConnectedDevice = device;
                        Log.d(TAG, "获得主设备发送过来的应用认证码:" + Util.bytesToHexString(value));
                        BluetoothGattCharacteristic sendRead = bluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ));
                        // qrCodeValidate derives the reply from the gate's value and may throw
                        // MetroQrCodeException. The reply goes out as a notification on the read
                        // characteristic.
                        sendRead.setValue(MetroQrCodeOperator.qrCodeValidate(value, false));
                        Log.d(TAG, "蓝牙双向认证成功");
                        boolean isOk = bluetoothGattServer.notifyCharacteristicChanged(device, sendRead, false);
                        if (isOk) {
                            Log.d(TAG, "发送账户认证码给闸机成功 " + Util.bytesToHexString(MetroQrCodeOperator.qrCodeValidate(value, false)));
                            // The state advances only when the notification was sent. After a
                            // failure it stays in authentication so the gate can write again.
                            currentStatus = STATUS_CENTRAL_RECEIVER_METRO_QR_CODE;
                        } else {
                            Log.d(TAG, "发送账户认证码给闸机失败 ");
                            BuriedPointUtil.getInstance().inStation("fail", BuriedPointUtil.ErrorCode.Error10002.getErrorCode());
                            BuriedPointUtil.getInstance().outStation("fail", BuriedPointUtil.ErrorCode.Error10002.getErrorCode());
                        }
                    } catch (MetroQrCodeException e) {
                        Log.d(TAG, "蓝牙双向认证失败:" + e.getMessage());
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new MessageDialog(mActivity, "提示", "蓝牙双向认证失败,请重新扫一扫", false, null).show();
                            }
                        });
                        BuriedPointUtil.getInstance().inStation("fail", BuriedPointUtil.ErrorCode.Error10003.getErrorCode());
                        BuriedPointUtil.getInstance().outStation("fail", BuriedPointUtil.ErrorCode.Error10003.getErrorCode());
                    }
                    break;
                case STATUS_CENTRAL_RECEIVER_METRO_QR_CODE:
                    Log.d(TAG, "开始更新应用区");
                    Log.d(TAG, "分包:" + Util.bytesToHexString(value) + ",长度:" + value.length);
                    // Drops a packet that would not fit in the remaining buffer and starts over.
                    // For example, with 40 bytes held, a 30-byte packet exceeds the 60−40=20 bytes
                    // left, so the buffer is cleared.
                    if (qr_code_sendtabLength < 0 || value.length > qr_code_data.length - qr_code_sendtabLength) {
                        Log.d(TAG, "数据包长度超出范围 丢弃");
                        qr_code_sendtabLength = 0;
                        qr_code_data = new byte[qr_code_sendLength];
                        break;
                    }
                    // Packets are appended in arrival order. With 20-byte packets the count goes
                    // 20, 40, 60, and processing starts at the third packet.
                    System.arraycopy(value, 0, qr_code_data, qr_code_sendtabLength, value.length);
                    qr_code_sendtabLength = qr_code_sendtabLength + value.length;
                    if (qr_code_sendLength > qr_code_sendtabLength) {
                        Log.d(TAG, "数据包不完整 等待下一个包");
                    } else {
                        Log.d(TAG, "数据包已完整:" + Util.bytesToHexString(qr_code_data));
                        try {
                            // The raw payload is kept in storage as hex before processing, and a
                            // storage failure is ignored.
                            securityStorage.putString(Const.KEY_REWRITE_QR_CODE, Util.bytesToHexString(qr_code_data));
                        } catch (JAQException e) {
                        }
                        // Byte 3 of the rewrite result is compared with CE_CHECKERROR, and byte 4
                        // carries the transaction kind used below.
                        byte[] result = MetroQrCodeOperator.rewriteQrCode(qr_code_data, false, false);
                        if (result[3] == MetroQrCodeConstants.CE_CHECKERROR) {
                            Log.d(TAG, "数据回写  应答码失败");
                            BluetoothGattCharacteristic sendRead = bluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ));
                            sendRead.setValue(result);
                            Log.d(TAG, "发送应答码给闸机 数据:" + Util.bytesToHexString(result));

                            // Even on a check error the result is sent to the gate. Byte 4 decides
                            // whether the failure is reported as entry or exit. The buffer stays
                            // full, so the overflow check drops and resets on the next packet from
                            // this gate.
                            bluetoothGattServer.notifyCharacteristicChanged(device, sendRead, false);
                            if (result[4] == 0x6A) {
                                BuriedPointUtil.getInstance().inStation("fail", "");
                            } else if (result[4] == 0x6B) {
                                BuriedPointUtil.getInstance().outStation("fail", "");
                            }
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new MessageDialog(mActivity, "提示", "请刷新二维码重新扫一扫", false, null).show();
                                }
                            });

                            return;
                        } else {
                            Log.d(TAG, "数据回写  应答码成功");
                            reWriteConsumingEnd = new Date();
                            if (reWriteConsumingEnd != null && reWriteConsumingStart != null) {
                                // The rewrite duration runs from the authentication write to a
                                // successful rewrite, in milliseconds.
                                BuriedPointUtil.getInstance().reWriteConsuming(((reWriteConsumingEnd.getTime() - reWriteConsumingStart.getTime())) + "");
                            }
                        }
                        //如果是进站
                        if (result[4] == 0x6A) {
                            SDCardHelper.saveFileToSDCardCustomDir("in".getBytes(), sdCardMetroDir, userMobile + sdCardMetroStatusFile);
                            ydToServer(device, result, 1, "");
                        }
                        // 如果是出站
                        if (result[4] == 0x6B) {
                            SDCardHelper.saveFileToSDCardCustomDir("out".getBytes(), sdCardMetroDir, userMobile + sdCardMetroStatusFile);
                            ydToServer(device, result, 2, "");
                        }
                        //如果支持磁浮，特殊处理
                        if (result[4] == 0x6C && MetroQrCodeOperator.QR_DATA != null) {
                            //判断当前二维码是普通二维码还是磁浮的二维码
                            //bom六C进出
                            if (MetroQrUtils.bytesToHexString(Arrays.copyOfRange(qr_code_data, 47, 56)).equals(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(MetroQrCodeOperator.QR_DATA, 59, 68)))) {
                                Log.d(TAG, "地铁bom更新 ");
                                String in6c_out_flag = MetroQrCodeOperator.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 16, 17));
                                String type6c = "in";
                                // Flag "01" records entry and "10" records exit. Any other flag
                                // leaves the status file untouched while type6c keeps its default
                                // "in", so ydToServer handles it as an entry.
                                if (in6c_out_flag.equals("01")) {
                                    SDCardHelper.saveFileToSDCardCustomDir("in".getBytes(), sdCardMetroDir, userMobile + sdCardMetroStatusFile);
                                    type6c = "in";
                                }
                                if (in6c_out_flag.equals("10")) {
                                    SDCardHelper.saveFileToSDCardCustomDir("out".getBytes(), sdCardMetroDir, userMobile + sdCardMetroStatusFile);
                                    type6c = "out";
                                }
                                ydToServer(device, result, 3, type6c);
                            } else {
                                Log.d(TAG, "磁浮bom更新 ");
                                String in6c_out_flag = MetroQrCodeOperator.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 47, 48));
                                String type6c = "in";
                                if (in6c_out_flag.equals("01")) {
                                    SDCardHelper.saveFileToSDCardCustomDir("in".getBytes(), sdCardMetroDir, userMobile + sdCardMetroStatusFile);
                                    type6c = "in";
                                }
                                if (in6c_out_flag.equals("10")) {
                                    SDCardHelper.saveFileToSDCardCustomDir("out".getBytes(), sdCardMetroDir, userMobile + sdCardMetroStatusFile);
                                    type6c = "out";
                                }
                                ydToServer(device, result, 3, type6c);
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Stopping first closes any previous GATT server, so each call rebuilds the service and
     * advertising from the current operator data.
     */
    private void startAdvertising() {
        Log.d(TAG, "开始刷新广播");
        stopAdvertiser();
        if (bluetoothAdapter != null && bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            Log.d(TAG, "蓝牙未开启");
            return;
        }
        // The read characteristic (read and notify) carries the replies to the gate. The write
        // characteristic (write without response) receives the authentication value and the
        // payload packets.
        if (bluetoothGattServer == null) {
            bluetoothGattServer = bluetoothManager.openGattServer(mActivity, bluetoothGattServerCallback);
            BluetoothGattService bluetoothGattService = new BluetoothGattService(UUID.fromString(Const.UUID_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic characteristicRead =
                    new BluetoothGattCharacteristic(UUID.fromString(Const.UUID_READ),
                            BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                            BluetoothGattCharacteristic.PERMISSION_READ);
            BluetoothGattCharacteristic characteristicWrite =
                    new BluetoothGattCharacteristic(UUID.fromString(Const.UUID_WRITE),
                            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS,
                            BluetoothGattCharacteristic.PERMISSION_WRITE);
            bluetoothGattService.addCharacteristic(characteristicRead);
            bluetoothGattService.addCharacteristic(characteristicWrite);
            if (bluetoothGattServer != null && bluetoothGattService != null) {
                bluetoothGattServer.addService(bluetoothGattService);
            }
        }
        AdvertiseSettings.Builder settingBuilder = new AdvertiseSettings.Builder();
        // Connectable is required because gates open a GATT connection. A timeout of 0 keeps
        // advertising until stopAdvertiser, and low latency with high power helps gates find the
        // phone quickly.
        settingBuilder.setConnectable(true);
        settingBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        settingBuilder.setTimeout(0);
        settingBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        AdvertiseSettings advertiseSettings = settingBuilder.build();
        AdvertiseData.Builder ScanDataBuilder = new AdvertiseData.Builder();
        // 修改蓝牙名称为Mac地址
        bluetoothAdapter.setName(MetroQrCodeOperator.getMacAddress());
        ScanDataBuilder.setIncludeDeviceName(true);
        ScanDataBuilder.addServiceData(ParcelUuid.fromString(Const.UUID_SERVICE), new byte[0]); // 广播服务生成
        AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();
        // 加入苹果广播数据
        dataBuilder.addManufacturerData(76, MetroQrCodeOperator.getBroadcastData());
        // Fetched again because stopAdvertiser sets bluetoothLeAdvertiser to null.
        bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        bluetoothLeAdvertiser.startAdvertising(advertiseSettings, dataBuilder.build(), ScanDataBuilder.build(), advertiseCallback);
    }

    /**
     * A start failure is only reported as Error20007. There is no retry here, and the next
     * startAdvertising call tries again.
     */
    private AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            Log.d(TAG, "Advertise广播启动成功");
        }

        @Override
        public void onStartFailure(int errorCode) {
            BuriedPointUtil.getInstance().ble("fail", BuriedPointUtil.ErrorCode.Error20007.getErrorCode());
            super.onStartFailure(errorCode);

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BLUETOOTH_ON) {
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    // Records the time from getQrData to Bluetooth being enabled. Loading the code
                    // is left to the receiver's STATE_ON branch.
                    initBleEnd = new Date();
                    if (initBleStart != null && initBleEnd != null) {
                        BuriedPointUtil.getInstance().bleConsuming("" + ((initBleEnd.getTime() - initBleStart.getTime())));
                    }
                    break;
                }
                case Activity.RESULT_CANCELED: {
                    // Declining the prompt resets the scan icon and the flag, so the page stays
                    // without a code until the user acts again.
                    new MessageDialog(mActivity, "提示", "必须开启蓝牙才能使用扫码乘车功能", false, null).show();
                    mImgScanCode.setImageResource(R.mipmap.metropay_scan_icon);
                    mIsShowQrCode = false;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Releases everything the fragment started: vibration, the media player, the state receiver,
     * the refresh timer and the LE advertising and GATT server.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy 资源释放");
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
        }
        if (bluetoothIsRegister) { // 资源释放
            mActivity.unregisterReceiver(bluetoothStateReceiver);
        }
        stopQrImageUpdateTimer();
        stopAdvertiser();
    }

    @OnClick({R.id.img_scan_code, R.id.img_right, R.id.tv_ride_menu_record, R.id.tv_check_ride_tutorial, R.id.tv_metro_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ride_menu_record:
                if (AppConfig.isUserLogin()) {
                    NavigateManager.startRidingRecordAct(mActivity);
                } else {
                    NavigateManager.startUserLoginAct(mActivity);
                }

                break;
            case R.id.img_scan_code:
                // A manual refresh restores the normal tip text and a fresh retry budget before
                // refreshing.
                isUserUpdateQr = true;
                errorCount = 0;
                refreshScanQrCode();
                break;
            case R.id.img_right:
                // The menu dialog offers pause, the same manual refresh as tapping the code, and
                // the help page.
                new RideMenuDialog(mActivity, (View v) -> {
                    switch (v.getId()) {
                        case R.id.tv_ride_pause_use:
                            pauseUserAccount();
                            break;
                        case R.id.tv_ride_refresh_code:
                            isUserUpdateQr = true;
                            errorCount = 0;
                            refreshScanQrCode();
                            break;
                        case R.id.tv_ride_use_help:
                            NavigateManager.startH5PageAct(mActivity, "", "http://ride-guide.example/p/q/j7d4lcsa/pages/home/index.html");
                            break;
                        default:
                            break;
                    }
                }).show();
                break;
            case R.id.tv_metro_wallet:
                if (AppConfig.isUserLogin()) {
                    NavigateManager.startMyWalletAct(mActivity);
                } else {
                    NavigateManager.startUserLoginAct(mActivity);
                }
                break;
            case R.id.tv_check_ride_tutorial:
                NavigateManager.startH5PageAct(mActivity, "", "http://ride-guide.example/p/q/j7d4lcsa/pages/home/index.html");
                break;
            default:
                break;
        }
    }

    /**
     * True when user info exists and its metropayType is not "metropay". It picks the presenter's
     * balance page instead of the in-app recharge screen.
     */
    public boolean checkIsUnionpay() {
        GetUserInfoRes tUserInfoRes = AppConfig.getUserInfoRes();
        return tUserInfoRes != null && !TextUtils.equals("metropay", tUserInfoRes.metropayType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        if (loginSuccess.mIsLogin) {
            AppConfig.setUserLogin(true);
            // Stores the raw mobile under "userMobile". getQrData and localQrDateIsEmpty hash it
            // to build every storage key and file name.
            if (AppConfig.getUserInfoRes().userMobile != null)
                SharedPrefUtils.getSpInstance().putProp(mActivity, "userMobile", AppConfig.getUserInfoRes().userMobile);

            if (mActivity.mNetStatus){
                // Resetting isFirstAdvert makes the next drawn code start advertising for the new
                // user.
                isFirstAdvert = true;
                mPresenter.initMyWalletData();
            }else {
                // Offline login falls back to the user's cached code, unless a cached pause,
                // freeze or negative balance says otherwise.
                if (!localQrDateIsEmpty()){
                    if (!mIsPauseUse && !mIsFreeze && !mIsNotFunds) {
                        isFirstAdvert = true;
                        getQrData();
                        startQrImageUpdateTimer();
                    }else{
                        changeCurrentShowPage();
                    }
                }else {
                    showNetErrorPage();
                }
            }
        } else {
            errorCount = 0;
            // Clearing the stored mobile and the flags makes changeCurrentShowPage fall through to
            // the login notice once no cached code is found.
            SharedPrefUtils.getSpInstance().putProp(mActivity, "userMobile", "");
            AppConfig.setUserLogin(false);
            stopQrImageUpdateTimer();
            mOpenMetroPay = false;
            mNotRecharge = false;
            mIsShowQrCode = false;
            mIsPauseUse = false;
            mIsFreeze = false;
            mIsNotFunds = false;
            mShowAbstract = false;
            mAccountBalance = "0";
            changeCurrentShowPage();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openRideSuccess(EventManager.OpenRideSuccess openRideSuccess) {
        // mShowAbstract makes changeCurrentShowPage finish on the summary layout until the user
        // taps the "know" button.
        mShowAbstract = true;
        changeCurrentShowPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RechargeSuccess(EventManager.RechargeSuccess success) {
        // After a recharge the summary shows only when it was a cash-pledge payment. Reloading the
        // wallet data decides the rest of the page.
        mShowAbstract = success.isCashPledge;
        mPresenter.initMyWalletData();
    }

    @Override
    public void onError(String msg) {
        changeCurrentShowPage();
    }

    /**
     * Works only when Bluetooth is on. A cached code is refreshed locally through initQrCode(null,
     * true); otherwise getQrData does the full load. With Bluetooth off, the toast appears only
     * when tab position 2 of MainActivity is current.
     */
    public void refreshScanQrCode() {
        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            if (!localQrDateIsEmpty()) {
                initQrCode(null, true);
            } else {
                getQrData();
            }
        }else {
            if(((MainActivity)mActivity).mCurrPosition == 2){
                showToast("请打开蓝牙");
            }
        }
    }

    public void pauseUserAccount() {
        // Does nothing if the account is already paused or frozen. The saved PAUSED status and
        // time are restored by initData, and showMyWalletData leaves account_status alone while
        // paused.
        if(!mIsPauseUse && !mIsFreeze){
            mIsPauseUse = true;
            mIsShowQrCode = false;
            SharedPrefUtils.getSpInstance().putProp(mActivity,"account_status","PAUSED");
            SharedPrefUtils.getSpInstance().putProp(mActivity,"pause_time", DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"));
            changeCurrentShowPage();
        }
    }

    @Override
    public void showMyWalletData(MetroPayAccountInfo accountInfo) {
        if (accountInfo != null) {
            metroPayAccountInfo = accountInfo;
            if(AppConfig.getUserInfoRes() != null){
                // Binds the cached account status to this mobile, which is the check initData
                // makes before restoring it.
                SharedPrefUtils.getSpInstance().putProp(mActivity,"riding_mobile",AppConfig.getUserInfoRes().userMobile);
            }
            mAccountStatus = accountInfo.accountState;
            if (!mIsPauseUse) {
                SharedPrefUtils.getSpInstance().putProp(mActivity, "account_status", mAccountStatus);
            }
            // A frozen account also counts as open so the page reaches the freeze notice. A PAUSED
            // state read from the server sets none of these flags.
            mOpenMetroPay = TextUtils.equals("RECHARGED", mAccountStatus);
            mNotRecharge = TextUtils.equals("NOT_RECHARGE", mAccountStatus);
            mIsFreeze = TextUtils.equals("FROZED", mAccountStatus);
            if (mIsFreeze) {
                mOpenMetroPay = true;
            }
            mAccountBalance = accountInfo.accountBalance;
            // A negative balance selects the insufficient-funds notice: "-2.00" gives true and "0"
            // gives false. A null or non-numeric balance makes parseDouble throw.
            mIsNotFunds = (Double.parseDouble(mAccountBalance) < 0);
            // The page is chosen only after the whitelist check answers, through showWhiteSuccess
            // or oncheckWhiteError, which both call changeCurrentShowPage.
            mPresenter.checkWhite();
        }
    }

    @Override
    public void getMyWalletDataFailed(String code,String msg) {
        // Code "2" with no cached code gives the network-error page. Every other failure is
        // treated as an account that is not recharged.
        if(TextUtils.equals("2",code) && localQrDateIsEmpty()){
            showNetErrorPage();
        }else{
            mNotRecharge = true;
            changeCurrentShowPage();
        }
        mMenuLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Used while the code is shown. Only the balance is rechecked, and the page changes only when
     * it turns negative.
     */
    @Override
    public void refreshMyWalletStatus(MetroPayAccountInfo accountInfo) {
        if (accountInfo != null) {
            mAccountStatus = accountInfo.accountState;
            mAccountBalance = accountInfo.accountBalance;
            mIsNotFunds = (Double.parseDouble(mAccountBalance) < 0);
            if (mIsNotFunds) {
                changeCurrentShowPage();
            }
        }
    }

    @Override
    public void getQrCodeInfoSuccess(UQrCodeRes uQrCodeRes) {
        try {
            // The interval and process key go to secure storage and to AES-encrypted SD files
            // keyed by the hashed mobile, so they survive a reinstall or a cleared store. The old
            // code file is deleted so getQrData cannot restore a stale code.
            securityStorage.putString(Const.KEY_CODEPERIOD, uQrCodeRes.refreshInterval);  //更新refreshInterval
            securityStorage.putString(userMobile + Const.KEY_PROCESSKEY, uQrCodeRes.processKey);

            SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile, uQrCodeRes.refreshInterval).getBytes(), sdCardMetroDir, sdCardMetroreRefreshIntervalFile);
            SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile, uQrCodeRes.processKey).getBytes(), sdCardMetroDir, userMobile + sdCardMetroProcesskeyFile);
            SDCardHelper.removeFileFromSDCard(SDCardHelper.getSDCardBaseDir() + File.separator + sdCardMetroDir + File.separator + userMobile + sdCardMetroQrFile);  //删除原有乘车二维码
        } catch (Exception e) {
            showToast("JAQException:" + e.getMessage());
        }
        // The timer restarts with the new interval before the server data is turned into a code.
        startQrImageUpdateTimer();
        QrCodeShow(uQrCodeRes);
        // Completes the request-duration measurement started where getQrData or initQrCode sent
        // the request.
        initRequestConsumingEnd = new Date();
        if (initRequestConsumingEnd != null && initRequestConsumingStart != null) {
            BuriedPointUtil.getInstance().requestConsuming((initRequestConsumingEnd.getTime() - initRequestConsumingStart.getTime()) + "");
        }
    }

    @Override
    public void showUnionPayBalance(String url) {
        if (!TextUtils.isEmpty(url)) {
            NavigateManager.startH5PageAct(getActivity(), "", url);
        }
    }

    @Override
    public void showWhiteSuccess(String code) {
        // applyCode selects the whitelist branch in changeCurrentShowPage: notapply or reject,
        // auditing, or agree or notlimit.
        applyCode = code;
        changeCurrentShowPage();
    }

    @Override
    public void onWhiteError(String msg) {
        showToast(msg);
    }

    @Override
    public void oncheckWhiteError() {
        changeCurrentShowPage();
    }

    private Date initBleStart;
    private Date initBleEnd;

    private void getQrData() {
        // Systems below API 21 get a dialog and Error20005, and nothing else is attempted.
        if (Build.VERSION.SDK_INT < 21) {
            new MessageDialog(mActivity, "很抱歉", "Android5.0以下版本无法体验乘车功能。\n请您升级系统版本后再试。", false, null).show();
            BuriedPointUtil.getInstance().ble("fail", BuriedPointUtil.ErrorCode.Error20005.getErrorCode());
            return;
        }

        initBleStart = new Date();
        // With Bluetooth off, the system prompt is shown and loading continues in the receiver's
        // STATE_ON branch once the user enables it.
        if (bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBTIntent, REQUEST_CODE_BLUETOOTH_ON);
        } else {
            if (!isSupportBLE()) {
                return;
            }
            NfcManager nfcManager = (NfcManager) mActivity.getSystemService(Context.NFC_SERVICE);
            NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
            // An enabled NFC adapter shows a dialog pointing to the NFC settings, but loading
            // still continues.
            if (nfcAdapter != null && nfcAdapter.isEnabled()) {
                MessageDialog nfcDailog = new MessageDialog(mActivity, "提示", "请先关闭NFC，才能正常使用乘车功能", false, () -> startActivity(new Intent(Settings.ACTION_NFC_SETTINGS)));
                nfcDailog.setCancelable(false);
                nfcDailog.setCanceledOnTouchOutside(false);
                nfcDailog.show();
            }
            try {
                // userMobile is recomputed on every load, so keys and files always follow the
                // currently stored mobile.
                userMobile = MD5Util.encrypt(SharedPrefUtils.getSpInstance().getProp(mActivity, "userMobile"));
                // 二维码
                if (securityStorage.getString(userMobile + Const.KEY_QR_CODE) == null || securityStorage.getString(userMobile + Const.KEY_QR_CODE).equals("")) {
                    byte[] sdqr = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPath + File.separator + userMobile + sdCardMetroQrFile);
                    if (sdqr != null && sdqr.length != 0) {
                        securityStorage.putString(userMobile + Const.KEY_QR_CODE, AESUtils.decrypt(userMobile, bytesToString(sdqr)));
                    }
                }
                // 密钥
                if (securityStorage.getString(userMobile + Const.KEY_PROCESSKEY) == null || securityStorage.getString(userMobile + Const.KEY_PROCESSKEY).equals("")) {
                    byte[] sdprocess = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPath + File.separator + userMobile + sdCardMetroProcesskeyFile);
                    if (sdprocess != null && sdprocess.length != 0) {
                        securityStorage.putString(userMobile + Const.KEY_PROCESSKEY, AESUtils.decrypt(userMobile, bytesToString(sdprocess)));
                    }
                }
                // 地铁站信息
                if (SharePreferenceUtils.getString(Const.KEY_RIDE_INFO) == null || SharePreferenceUtils.getString(Const.KEY_RIDE_INFO).equals("")) {
                    byte[] sdride = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPath + File.separator + sdCardMetroreRideInfoFile);
                    if (sdride != null && sdride.length != 0 && !bytesToString(sdride).equals("")) {
                        SharePreferenceUtils.putString(Const.KEY_RIDE_INFO, bytesToString(sdride));
                    }
                }

                // Throws MetroQrCodeException when the stored code or key cannot be used. Success
                // leads to a local refresh through QrCodeShow(null).
                MetroQrCodeOperator.initQrCode(securityStorage.getString(userMobile + Const.KEY_QR_CODE), securityStorage.getString(userMobile + Const.KEY_PROCESSKEY), "", Data8018.json);
                QrCodeShow(null);
                errorCount = 0;
            } catch (JAQException e) {
                showToast("无线保镖异常");
            } catch (MetroQrCodeException e) {
                if (mActivity.mNetStatus){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImgScanCode.setImageResource(R.mipmap.metropay_scan_icon);
                        }
                    });
                    initRequestConsumingStart = new Date();
                    if (errorCount < maxErrorCount) {
                        errorCount++;
                        mPresenter.getQrCodeInfo(brandName, appVersion, deviceSystemVersion);
                    }
                }
            } catch (Exception e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImgScanCode.setImageResource(R.mipmap.metropay_scan_icon);
                    }
                });
                initRequestConsumingStart = new Date();
                if (errorCount < maxErrorCount) {
                    errorCount++;
                    mPresenter.getQrCodeInfo(brandName, appVersion, deviceSystemVersion);
                }
            }
        }
    }

    /**
     * Prepares the code layout and resets the gate exchange state. A null argument means a local
     * refresh of the current code, while server data is passed on to showQRImage.
     */
    private void QrCodeShow(UQrCodeRes uQrCodeRes) {
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(R.drawable.ride_menu_icon_black);
        mScanCodeLayout.setVisibility(View.VISIBLE);
        mIsShowQrCode = true;
        mUQrCodeRes = uQrCodeRes;
        mVibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        qr_img_path = mActivity.getFilesDir().getAbsolutePath() + "/qr_img.jpg";
        currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
        showQRImage();
    }

    /**
     * With server data, the refresh period is read from storage or the SD copy. Any failure, such
     * as a missing or non-numeric value, falls back to 60 seconds.
     */
    private void showQRImage() {
        mIsShowQrCode = true;
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        if (mUQrCodeRes != null) {
            int codePeriod;
            Log.d(TAG, "QrCodeShow: 二维码联网获取数据刷新");
            try {
                if (securityStorage.getString(Const.KEY_CODEPERIOD) == null || securityStorage.getString(Const.KEY_CODEPERIOD).equals("")) {
                    byte[] sdqr = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPath + File.separator + sdCardMetroreRefreshIntervalFile);
                    if (sdqr != null && sdqr.length != 0) {
                        securityStorage.putString(Const.KEY_CODEPERIOD, AESUtils.decrypt(userMobile, bytesToString(sdqr)));
                    }
                }
                codePeriod = Integer.parseInt(securityStorage.getString(Const.KEY_CODEPERIOD));
            } catch (Exception ex) {
                Log.e(TAG, "startQrImageUpdateTimer3: " + ex.getMessage());
                codePeriod = 60;
            }
            // The mobile plus "0" is expected to be 12 characters. Other lengths only report
            // Error10000, and the code is still built.
            if ((mUQrCodeRes.mobile + "0").length() != 12) {
                BuriedPointUtil.getInstance().initQrCode("fail", BuriedPointUtil.ErrorCode.Error10000.getErrorCode() + "");
            }
            initQrCode(createMetroQrCodeInfo(mUQrCodeRes.mobile + "0", mUQrCodeRes.channelMac, mUQrCodeRes.dataMac, mUQrCodeRes.cardType,
                    mUQrCodeRes.accountCertCode, codePeriod, mUQrCodeRes.factor, mUQrCodeRes.processKey, mUQrCodeRes.accountToken), true);
        } else {
            initQrCode(null, true);
        }
    }

    /**
     * A new code makes any partially received payload meaningless, so the buffer and exchange
     * state are reset first.
     */
    private void initQrCode(MetroQrCodeInfo metroQrCodeInfo, boolean isUpdate) {
        initQrcodeStart = new Date();
        qr_code_sendtabLength = 0;
        qr_code_data = new byte[qr_code_sendLength];
        currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
        try {
            // 隐藏二维码
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "隐藏二维码");
                    // The image stays hidden until the new bitmap is drawn, so a gate never scans
                    // an outdated code.
                    mImgScanCode.setVisibility(View.INVISIBLE);
                }
            });
            // isUpdate false is used by ydToServer after a gate has already rewritten the code. It
            // skips refreshQrCode and only redraws the operator's current code.
            if (isUpdate) {
                if (metroQrCodeInfo == null) {
                    Log.d(TAG, "initQrCode: 二维码本地刷新");
                } else {
                    Log.d(TAG, "initQrCode: 二维码服务器数据刷新");
                }
                MetroQrCodeOperator.refreshQrCode(metroQrCodeInfo);
            }
            qr_content = MetroQrCodeOperator.getCurrentQrCode();

            // The status file written after the last gate transaction chooses the text: empty
            // gives the default tip, "in" the entered text, and "out" the exited text.
            byte[] inorout = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPath + File.separator + userMobile + sdCardMetroStatusFile);
            String sss = "";
            if (inorout != null) {
                sss = bytesToString(inorout);
            }
            Log.d(TAG, "状态:" + sss);
            if (sss.equals("")) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvQrCodeTitle.setText(Html.fromHtml(mActivity.getResources().getString(R.string.ridCodeTip)));
                        mTvQrCodeTip.setText(Html.fromHtml(mActivity.getResources().getString(R.string.ridQrCodeTip)));
                    }
                });
            }
            if (sss.equals("in")) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvQrCodeTitle.setText(Html.fromHtml(mActivity.getResources().getString(R.string.ridQrCOdeIn)));
                        mTvQrCodeTip.setText(Html.fromHtml(mActivity.getResources().getString(R.string.ridCodeTip1)));
                    }
                });
            }
            if (sss.equals("out")) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The exited text shows for 5 s only after a gate interaction, then falls
                        // back to the default tip if the views still exist. After a user refresh
                        // the default tip shows at once.
                        if (!isUserUpdateQr) {
                            mTvQrCodeTitle.setText(Html.fromHtml(mActivity.getResources().getString(R.string.ridQrCOdeIsOut)));
                            mTvQrCodeTip.setText(Html.fromHtml(mActivity.getResources().getString(R.string.ridQrCOdeIsOutTip)));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mTvQrCodeTip != null && mTvQrCodeTitle != null) {
                                        mTvQrCodeTitle.setText(Html.fromHtml(mActivity.getResources().getString(R.string.ridCodeTip)));
                                        mTvQrCodeTip.setText(Html.fromHtml(mActivity.getResources().getString(R.string.ridQrCodeTip)));
                                    }
                                }
                            }, 5000);
                        } else {
                            mTvQrCodeTitle.setText(Html.fromHtml(mActivity.getResources().getString(R.string.ridCodeTip)));
                            mTvQrCodeTip.setText(Html.fromHtml(mActivity.getResources().getString(R.string.ridQrCodeTip)));
                        }
                    }
                });
            }
            // The code is persisted to secure storage and to an encrypted SD copy before drawing,
            // so getQrData can restore it later, even offline.
            securityStorage.putString(userMobile + Const.KEY_QR_CODE, qr_content);
            SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile, qr_content).getBytes(), sdCardMetroDir, userMobile + sdCardMetroQrFile);
            if (isAdded()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The 300×300 image is written to a file on a worker thread and then
                        // decoded on the UI thread. The previous bitmap is recycled first so only
                        // one is held.
                        boolean is_success = EncodingUtils.createQRImage(qr_content, 300, 300, null, qr_img_path);
                        if (is_success) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (tempBitmap != null && !tempBitmap.isRecycled()) {
                                        tempBitmap.recycle();
                                        tempBitmap = null;
                                    }
                                    tempBitmap = BitmapFactory.decodeFile(qr_img_path);
                                    if (mImgScanCode != null) {
                                        mImgScanCode.setImageBitmap(tempBitmap);
                                        Log.d(TAG, "显示二维码");
                                        mImgScanCode.setVisibility(View.VISIBLE);
                                    }
                                    mMenuLayout.setVisibility(View.VISIBLE);
                                    BuriedPointUtil.getInstance().initQrCode("success", "");
                                    initQrcodeEnd = new Date();
                                    if (initQrcodeStart != null && initQrcodeEnd != null) {
                                        BuriedPointUtil.getInstance().timeConsuming(((initQrcodeEnd.getTime() - initQrcodeStart.getTime())) + "");
                                    }
                                    try {
                                        // Restores the refresh interval from its SD copy when
                                        // storage lacks it, so the next timer start finds it. The
                                        // parsed value itself is not used here.
                                        if (securityStorage.getString(Const.KEY_CODEPERIOD) == null || securityStorage.getString(Const.KEY_CODEPERIOD).equals("")) {
                                            byte[] sdqr = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPath + File.separator + sdCardMetroreRefreshIntervalFile);
                                            if (sdqr != null && sdqr.length != 0) {
                                                securityStorage.putString(Const.KEY_CODEPERIOD, AESUtils.decrypt(userMobile, bytesToString(sdqr)));
                                            }
                                        }
                                        Integer.parseInt(securityStorage.getString(Const.KEY_CODEPERIOD));
                                    } catch (Exception ex) {
                                        Log.e(TAG, "startQrImageUpdateTimer4: " + ex.getMessage());
                                    }
                                    mTvRefreshCode.setText("目前仅支持磁浮线路乘车");
                                }
                            });
                        } else {
                            showToast("生成二维码失败");
                        }
                    }
                }).start();
                mMenuLayout.setVisibility(View.VISIBLE);
                // Advertising starts with the first drawn code and never again from here. Later
                // starts go through the callers that check isFirstAdvert.
                if (isFirstAdvert) {
                    startAdvertising();
                    isFirstAdvert = false;
                }
            }
        } catch (Exception e) {
            if (mActivity.mNetStatus) {
                if (errorCount < maxErrorCount) {
                    errorCount++;
                    mPresenter.getQrCodeInfo(brandName, appVersion, deviceSystemVersion);
                }
            }else {
                showToast("当前无网络");
            }
        }
    }

    // 切换当前显示的页面
    private void changeCurrentShowPage() {
        Log.d(TAG, "changeCurrentShowPage: ");
        mAbstractLayout.setVisibility(View.GONE);
        mScanCodeLayout.setVisibility(View.GONE);
        mOpenRideLayout.setVisibility(View.GONE);
        mImgRight.setVisibility(View.GONE);
        layNotice.setVisibility(View.GONE);
        mImgScanCode.setImageResource(R.mipmap.metropay_scan_icon);
        mImgRight.setImageResource(R.mipmap.ride_menu_icon);
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(false));
        stopQrImageUpdateTimer();
        stopAdvertiser();
        // A cached code lets a logged-out user through to the account checks, which allows offline
        // use.
        if (!AppConfig.isUserLogin() && localQrDateIsEmpty()) {
            layNotice.setVisibility(View.VISIBLE);
            mTvNoticeTitle.setText(getString(R.string.login_tips));
            mTvNoticeTips.setText("");
            mTvNoticeHandle.setText(getString(R.string.auth_failed));
            mTvNoticeHandle.setOnClickListener(v -> NavigateManager.startUserLoginAct(mActivity));
        } else {
            // Not open: uncertified users get the open-ride button, then come the cash pledge,
            // not-recharged and whitelist states, and each returns once it has set its page.
            if (!mOpenMetroPay) {
                // 非实名用户
                if (AppConfig.getUserInfoRes() != null &&
                        AppConfig.getUserInfoRes().isCertBody != null &&
                        !AppConfig.getUserInfoRes().isCertBody.equals("1")) {
                    mOpenRideLayout.setVisibility(View.VISIBLE);
                    mOpenWhite.setVisibility(View.GONE);
                    // The open-ride button repeats the checks getQrData makes: network, API 21,
                    // Bluetooth enabled and BLE advertising support.
                    mTvOpenRiding.setOnClickListener(v -> {
                        if (mActivity.mNetStatus) {
                            if (Build.VERSION.SDK_INT < 21) {
                                new MessageDialog(mActivity, "很抱歉", "Android5.0以下版本无法体验乘车功能。\n请您升级系统版本后再试。", false, null).show();
                                BuriedPointUtil.getInstance().ble("fail", BuriedPointUtil.ErrorCode.Error20005.getErrorCode());
                                return;
                            }

                            if (bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
                                Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                startActivityForResult(enableBTIntent, REQUEST_CODE_BLUETOOTH_ON);
                            } else {
                                if (!isSupportBLE()) {
                                    return;
                                }
                                NavigateManager.startOpenRidingAct(mActivity);
                            }
                        }else {
                            showToast(getString(R.string.network_not_available));
                        }

                    });
                    return;
                }

                if (metroPayAccountInfo != null) {
                    List<TMetroPayTravelTypeModel> travelTypeList = metroPayAccountInfo.travelTypeList;

                    // Only the first travel type is checked. A CREDIT entry in HANDLING state asks
                    // for the cash pledge.
                    if (travelTypeList != null &&
                            travelTypeList.size() > 0 &&
                            travelTypeList.get(0).travelTypeCode.equals("CREDIT") &&
                            travelTypeList.get(0).travelTypeStatusCode.equals("HANDLING")) {
                        
                        layNotice.setVisibility(View.VISIBLE);
                        mTvNoticeTitle.setText(getString(R.string.not_cash_pledge));
                        mTvNoticeTips.setText(getString(R.string.not_cash_pledge_tip));
                        mTvNoticeHandle.setText(getString(R.string.pay_cash_pledge));
                        mTvNoticeHandle.setOnClickListener((View v) -> NavigateManager.startCashPledgePayAct(mActivity));
                        return;
                    }
                }

                // 用户未充值
                if (mNotRecharge) {
                    mTvNoticeTitle.setText(getString(R.string.not_recharge));
                    mTvNoticeTips.setText("");
                    mTvNoticeHandle.setText(getString(R.string.go_recharge));
                    mTvNoticeHandle.setOnClickListener((View v) -> NavigateManager.startOpenRidingAct(mActivity));
                    layNotice.setVisibility(View.VISIBLE);
                    return;
                }

                //白名单(未申请)
                if (TextUtils.equals("notapply", applyCode) || TextUtils.equals("reject", applyCode)) {
                    mOpenWhite.setVisibility(View.VISIBLE);
                    tvApply.setText(getString(R.string.apply_for_free));
                    tvApply.setBackground(getResources().getDrawable(R.drawable.btn_gradient_blue_bg));
                    tvWhiteContent.setVisibility(View.VISIBLE);
                    tvWhiteStep.setVisibility(View.GONE);
                    tvApply.setOnClickListener((View v) -> mPresenter.applyWhite());
                    return;
                }

                //白名单(申请中)
                if (TextUtils.equals("auditing", applyCode)) {
                    mOpenWhite.setVisibility(View.VISIBLE);
                    tvApply.setText(getString(R.string.made_application));
                    tvApply.setBackground(getResources().getDrawable(R.drawable.select_btn_gray_bg));
                    tvWhiteContent.setVisibility(View.GONE);
                    tvWhiteStep.setVisibility(View.VISIBLE);
                    tvApply.setOnClickListener((View v) -> {
                    });
                    return;
                }

                //白名单（已通过）
                if (TextUtils.equals("agree", applyCode) || TextUtils.equals("notlimit", applyCode)) {
                    mOpenRideLayout.setVisibility(View.VISIBLE);
                    mOpenWhite.setVisibility(View.GONE);
                    mTvOpenRiding.setOnClickListener((View v) -> {
                        if (mActivity.mNetStatus) {
                            NavigateManager.startOpenRidingAct(mActivity);
                        } else {
                            showToast(getString(R.string.network_not_available));
                        }
                    });
                    return;
                }
            }else{
                // Open: the code is loaded, advertising restarted and the timer started, but only
                // while visible. The freeze, pause and funds checks below can still replace the
                // code with a notice.
                mMenuLayout.setVisibility(View.VISIBLE);
                mImgRight.setVisibility(View.VISIBLE);
                mImgRight.setImageResource(R.drawable.ride_menu_icon_black);
                mTvTitle.setTextColor(getResources().getColor(R.color.black));
                mScanCodeLayout.setVisibility(View.VISIBLE);
                if (!mIsHidden){
                    getQrData();
                    if (!isFirstAdvert) {
                        startAdvertising();
                    }
                    startQrImageUpdateTimer();
                }
            }

            // The checks run in order freeze, pause, funds, summary, and the first that matches
            // decides the notice. Frozen accounts reach here because showMyWalletData forced
            // mOpenMetroPay.
            if (mIsFreeze) {
                layNotice.setVisibility(View.VISIBLE);
                mScanCodeLayout.setVisibility(View.GONE);
                mTvNoticeTitle.setText(getString(R.string.title_freeze));
                mTvNoticeTips.setText(getString(R.string.title_freeze_info));
                mTvNoticeHandle.setText(getString(R.string.title_freeze_lift));
                mTvNoticeHandle.setOnClickListener((View v) -> NavigateManager.startDialActivity(mActivity, getString(R.string.dial_hot_line)));
                return;
            }

            if (mIsPauseUse) {
                layNotice.setVisibility(View.VISIBLE);
                mScanCodeLayout.setVisibility(View.GONE);
                mTvNoticeTitle.setText(getString(R.string.pause_riding));
                String pauseTime = SharedPrefUtils.getSpInstance().getProp(mActivity,"pause_time");
                BuriedPointUtil.getInstance().qrStatus("close");
                mTvNoticeTips.setText(String.format(getString(R.string.pause_riding_tip), pauseTime));
                mTvNoticeHandle.setText(getString(R.string.start_using_mobile));
                // Resuming clears the pause, saves RECHARGED and the empty pause time, then
                // reloads the wallet, which recomputes every flag.
                mTvNoticeHandle.setOnClickListener(v -> {
                    mIsPauseUse = false;
                    BuriedPointUtil.getInstance().qrStatus("open");
                    SharedPrefUtils.getSpInstance().putProp(mActivity,"account_status","RECHARGED");
                    SharedPrefUtils.getSpInstance().putProp(mActivity,"pause_time", "");
                    mPresenter.initMyWalletData();
                });
                return;
            }

            if (mIsNotFunds) {
                layNotice.setVisibility(View.VISIBLE);
                mScanCodeLayout.setVisibility(View.GONE);
                // The title shows the debt as a positive number: a balance of "-3.5" is shown as
                // 3.5.
                mTvNoticeTitle.setText(String.format(getString(R.string.insufficient_funds_title),"" + Math.abs(Double.valueOf(mAccountBalance))));
                mTvNoticeTips.setText(getString(R.string.insufficient_funds_content));
                mTvNoticeHandle.setText(getString(R.string.insufficient_funds_recharge));
                mTvNoticeHandle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkIsUnionpay()) {
                            mPresenter.toUnionpayBalance();
                        } else {
                            NavigateManager.startBalanceRechargeAct(mActivity, "0");
                        }
                    }
                });
                return;
            }

            // 开通成功后最新一条乘车成功的摘要
            if (mShowAbstract) {
                mAbstractLayout.setVisibility(View.VISIBLE);
                mMenuLayout.setVisibility(View.INVISIBLE);
                mScanCodeLayout.setVisibility(View.GONE);
                mTvKnow.setOnClickListener((View v) -> {
                    mShowAbstract = false;
                    changeCurrentShowPage();
                });
            }
        }
    }

    /**
     * Shown when there is no network and no cached code. Its button opens the system settings.
     */
    private void showNetErrorPage() {
        mAbstractLayout.setVisibility(View.GONE);
        mScanCodeLayout.setVisibility(View.GONE);
        mOpenRideLayout.setVisibility(View.GONE);
        mImgRight.setVisibility(View.GONE);
        mImgScanCode.setImageResource(R.mipmap.metropay_scan_icon);
        mImgRight.setImageResource(R.mipmap.ride_menu_icon);
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(false));

        mTvNoticeTitle.setText(getString(R.string.network_not_available));
        mTvNoticeTips.setText(getString(R.string.set_up_networks_tips));
        mTvNoticeHandle.setText(getString(R.string.go_to_open));
        layNotice.setVisibility(View.VISIBLE);
        mTvNoticeHandle.setOnClickListener(v -> NavigateManager.startSystemSettingAct(mActivity));
    }

    /**
     * Also refreshes the userMobile field and recreates securityStorage as a side effect. Returns
     * true when the hashed mobile is empty, no code is stored under it, or reading storage fails.
     */
    private boolean localQrDateIsEmpty(){
        userMobile = MD5Util.encrypt(SharedPrefUtils.getSpInstance().getProp(mActivity, "userMobile"));
        boolean dataIsEmpty = true;
        if (!userMobile.equals("")) {
            securityStorage = new SecurityStorage(mActivity);
            String qr = "";
            try {
                qr = securityStorage.getString(userMobile + Const.KEY_QR_CODE);
            } catch (JAQException e) {
            }
            if (qr != null && !qr.equals("")){
                dataIsEmpty = false;
            }
        }
        return dataIsEmpty;
    }

    // 开启定时器刷新二维码
    private void startQrImageUpdateTimer() {
        stopQrImageUpdateTimer();
        int qrImageUpdateTime;
        try {
            if (securityStorage.getString(Const.KEY_CODEPERIOD) == null || securityStorage.getString(Const.KEY_CODEPERIOD).equals("")) {
                byte[] sdqr = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPath + File.separator + sdCardMetroreRefreshIntervalFile);
                if (sdqr != null && sdqr.length != 0) {
                    securityStorage.putString(Const.KEY_CODEPERIOD, AESUtils.decrypt(userMobile, bytesToString(sdqr)));
                }
            }
            qrImageUpdateTime = Integer.parseInt(securityStorage.getString(Const.KEY_CODEPERIOD));
        } catch (Exception ex) {
            Log.e(TAG, "startQrImageUpdateTimer2: " + ex.getMessage());
            qrImageUpdateTime = 60;
        }
        // Ticks are observed on the main thread because refreshScanQrCode updates views.
        Flowable.interval(qrImageUpdateTime, qrImageUpdateTime, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action_qr_update);
    }

    // 关闭定时器
    private void stopQrImageUpdateTimer() {
        if (this.action_qr_update != null) {
            this.action_qr_update.cancel();
        }
    }

    /**
     * Timer ticks refresh the code only while no gate is connected, each with a fresh retry
     * budget. Timer errors are ignored.
     */
    BaseSubscriber action_qr_update = new BaseSubscriber<Long>(mActivity) {
        @Override
        protected void onError(String code, String msg) {

        }

        @Override
        public void onNext(Long aLong) {
            if (!is_connected) {
                errorCount = 0;
                Log.d(TAG, "定时器   开始刷新二维码图片");
                refreshScanQrCode();
            }
        }
    };

    /**
     * Acts only while the adapter is on. Closing the GATT server also clears the connected device,
     * and startAdvertising opens a new server.
     */
    private void stopAdvertiser() {
        if (bluetoothAdapter != null && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            if (bluetoothLeAdvertiser != null) {
                bluetoothLeAdvertiser.stopAdvertising(advertiseCallback);
                bluetoothLeAdvertiser = null;
            }
            if (bluetoothGattServer != null) {
                if (mConnectedDevice != null) {
                    mConnectedDevice = null;
                }
                bluetoothGattServer.close();
                bluetoothGattServer = null;
            }
        }
    }

    /**
     * Timestamps for the duration events reported through BuriedPointUtil. Each pair is reported
     * only when both ends are set.
     */
    private Date initRequestConsumingStart;    // 请求服务器耗时  记录开始请求时间
    private Date initRequestConsumingEnd;      // 请求服务器耗时  记录请求结束时间
    private Date initQrcodeStart;              // 显示二维码耗时  生成二维码开始
    private Date initQrcodeEnd;                // 显示二维码耗时  生成二维码结束
    private Date reWriteConsumingStart;        // 获取qrcodePayData耗时  记录二次认证开始时间
    private Date reWriteConsumingEnd;           //获取qrcodePayData耗时  记录二次认证结束时间
    private Date inConsumingStart;              //6A 耗时      进站认证开始
    private Date inConsumingEnd;                //6A 耗时      进站认证结束
    private Date outConsumingStart;             //6B 耗时      出站认证开始
    private Date outConsumingEnd;               //6B 耗时      出站认证结束

    /**
     * Sends the rewrite result to the gate and, if that succeeds, commits it. type 1 is entry,
     * type 2 exit, and type 3 the 0x6C case, whose direction comes from type6c.
     */
    private void ydToServer(BluetoothDevice device, byte[] result, int type, String type6c) {

        BluetoothGattCharacteristic sendRead = bluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ));
        sendRead.setValue(result);
        Log.d(TAG, "发送应答码给闸机 数据:" + Util.bytesToHexString(result));
        boolean isOk1 = bluetoothGattServer.notifyCharacteristicChanged(device, sendRead, false);
        if (isOk1) {
            Log.d(TAG, "发送应答码给闸机成功 ");
            // rewriteQrCodePush commits the payload to the operator, and initQrCode(null, false)
            // then redraws the updated code without a separate refresh.
            MetroQrCodeOperator.rewriteQrCodePush(qr_code_data, false);
            initQrCode(null, false);
            Log.d(TAG, "明细\n" + MetroQrCodeOperator.showPayDataInfo());
            // The pattern waits 100 ms, vibrates 400 ms, waits 100 ms and vibrates 400 ms; repeat
            // index -1 plays it once. mVibrator was set by QrCodeShow.
            mVibrator.vibrate(new long[]{100, 400, 100, 400}, -1);
            if (type == 1) {
                try {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TicketDialog.showInStationDialog(mActivity, MetroQrCodeOperator.getStationName());
                        }
                    });
                    BuriedPointUtil.getInstance().inStation("success", "");
                    Log.d(TAG, "进站乘车记录开始处理");
                    // The ride record is saved, and uploadTravelRecord then starts the upload
                    // service. A failure here is logged and does not undo the rewrite.
                    RidingRecordDao.getInstance(getActivity()).saveRidingRecord(MetroQrCodeOperator.getPayDataInfoModel());
                    Log.d(TAG, "进站乘车记录处理结束");
                    uploadTravelRecord();
                    inConsumingEnd = new Date();
                    if (inConsumingEnd != null && inConsumingStart != null) {
                        BuriedPointUtil.getInstance().inConsuming(((inConsumingEnd.getTime() - inConsumingStart.getTime())) + "");
                    }
                } catch (Exception ex) {
                    Log.d(TAG, "进站乘车记录处理异常: " + ex.getMessage());
                }
            }
            if (type == 2) {
                try {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TicketDialog.showOutStationDialog(mActivity, MetroQrCodeOperator.getStationName());
                        }
                    });
                    BuriedPointUtil.getInstance().outStation("success", "");
                    Log.d(TAG, "出站乘车记录开始处理");
                    RidingRecordDao.getInstance(getActivity()).saveRidingRecord(MetroQrCodeOperator.getPayDataInfoModel());
                    Log.d(TAG, "出站乘车记录处理结束");
                    uploadTravelRecord();
                    outConsumingEnd = new Date();
                    if (outConsumingEnd != null && outConsumingStart != null) {
                        BuriedPointUtil.getInstance().outCounsuming(((outConsumingEnd.getTime() - outConsumingStart.getTime())) + "");
                    }
                } catch (Exception ex) {
                    Log.d(TAG, "出站乘车记录处理异常: " + ex.getMessage());
                }
            }
            // Kind 0x6C saves the record and shows a dialog only for "in" or "out", but the upload
            // starts either way.
            if (type == 3) {
                if(type6c.equals("in")){
                    Log.d(TAG, "6c 进站");
                    RidingRecordDao.getInstance(getActivity()).saveRidingRecord(MetroQrCodeOperator.getPayDataInfoModel());
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TicketDialog.showInStationDialog(mActivity, MetroQrCodeOperator.getStationName());
                        }
                    });
                    
                }
                if(type6c.equals("out")){
                    Log.d(TAG, "6c 出站");
                    RidingRecordDao.getInstance(getActivity()).saveRidingRecord(MetroQrCodeOperator.getPayDataInfoModel());
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TicketDialog.showOutStationDialog(mActivity, MetroQrCodeOperator.getStationName());
                        }
                    });
                }
                uploadTravelRecord();
            }
        } else {
            // When the result could not be sent, the current code is redrawn without committing
            // the payload.
            initQrCode(null, false);
            Log.d(TAG, "发送应答码给闸机失败 ,请重新进行扫一扫");
        }
        // Both paths persist the operator's current code so a restart or an offline load restores
        // the newest one.
        qr_content = MetroQrCodeOperator.getCurrentQrCode();

        try {
            securityStorage.putString(userMobile + Const.KEY_QR_CODE, qr_content);
            SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile, qr_content).getBytes(), sdCardMetroDir, userMobile + sdCardMetroQrFile);
        } catch (Exception e) {
        }
    }

    /**
     * Starts the upload service with type 1 only after the storage permission is granted. A denial
     * uploads nothing.
     */
    public void uploadTravelRecord() {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                NavigateManager.startUploadService(getActivity(), bundle);
            }
        });
    }

    public String bytesToString(byte[] b) {
        StringBuffer sb = new StringBuffer("");
        int length = b.length;
        for (int i = 0; i < length; i++) {
            sb.append((char) (b[i]));
        }
        return sb.toString();
    }

    /**
     * While resumed, every NFC tag intent is delivered to this activity through a single-top
     * PendingIntent; null filters match all tags. onPause turns it off again.
     */
    private void setupForegroundDispatch(final Activity activity, NfcAdapter adapter) {
        if (adapter != null) {
            final Intent intent = new Intent(activity.getApplicationContext(), activity.getClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            final PendingIntent pendingIntent = PendingIntent.getActivity(activity.getApplicationContext(), 0, intent, 0);

            adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        }
    }

    private void stopForegroundDispatch(final Activity activity, NfcAdapter adapter) {
        if (adapter != null) {
            adapter.disableForegroundDispatch(activity);
        }
    }
    @Override
    public void on3301Dialog(String title) {
        // Shows the insufficient-funds notice inline with the server's message, unless the
        // negative-balance notice already covers it.
        if (!mIsNotFunds) {
            layNotice.setVisibility(View.VISIBLE);
            mScanCodeLayout.setVisibility(View.GONE);
            mTvNoticeTitle.setText(getString(R.string.insufficient_funds));
            mTvNoticeTips.setText(title);
            mTvNoticeHandle.setText(getString(R.string.insufficient_funds_recharge));
            mTvNoticeHandle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkIsUnionpay()) {
                        mPresenter.toUnionpayBalance();
                    } else {
                        NavigateManager.startBalanceRechargeAct(mActivity, "0");
                    }
                }
            });
        }
    }

    @Override
    public void on3506Dialog(String title) {
        // Only interrupts when tab position 2 of MainActivity is current. The button closes the
        // dialog and opens the recharge screen.
        if(((MainActivity)mActivity).mCurrPosition == 2){
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            final AlertDialog dialog = builder.create();
            View view = View.inflate(mActivity, R.layout.view_entrance_warn_dialog, null);
            dialog.setView(view);
            dialog.show();
            TextView txt_message = (TextView) view.findViewById(R.id.txt_message);
            TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
            txt_title.setText("余额不足");
            txt_message.setText(title);
            Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
            btn_ok.setText("去充值");
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    NavigateManager.startBalanceRechargeAct(mActivity, "0");
                }
            });
        }
    }

    @Override
    public void onOtherErrorDialog(String title) {
        // Shows the server message in the same warning layout, only on tab position 2, and the
        // button just closes it.
        if(((MainActivity)mActivity).mCurrPosition == 2){
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            final AlertDialog dialog = builder.create();
            View view = View.inflate(mActivity, R.layout.view_entrance_warn_dialog, null);
            dialog.setView(view);
            dialog.show();
            TextView txt_message = (TextView) view.findViewById(R.id.txt_message);
            txt_message.setText(title);
            Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
            btn_ok.setText("我知道了");
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }
}
