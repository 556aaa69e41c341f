/*
 * Debug screen with shortcut buttons: get a ride QR code in two modes, open a test web page, open
 * ride records, open a second test screen, and cancel a credit-signing agreement. ButterKnife
 * sends each click to onViewClicked, which picks the action by view id. The QR path runs
 * startQrCode then getData. It checks the Android version and that NFC is off, then tries to
 * rebuild a code from values held in securityStorage. Only when that throws MetroQrCodeException
 * does it ask the server, whose reply is partly stored back and passed to PeripheralActivity.
 * Switching between the two modes removes the cached code first, so each mode starts from its own
 * data.
 */
package com.app.shanghai.metro.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.SecurityStorage;
import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.exception.MetroQrCodeException;
import com.app.shanghai.metro.output.UQrCodeRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.bluetooth.Const;
import com.app.shanghai.metro.ui.bluetooth.Data8018;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.ui.bluetooth.PeripheralActivity;
import com.app.shanghai.metro.ui.riderecord.ActivityRideRecord;

import java.util.Random;

public class TestActivity extends BaseActivity{
    /**
     * 1:乘车码   2:发码机
     */
    private  int type = 1;
    /**
     * Key-value store for the cached QR code, process key, ride info, data MAC and refresh period;
     * it is null until initData creates it, and every QR action reads or writes it.
     */
    SecurityStorage securityStorage;
    public TestActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    @Override
    public int getContentLayout() {
        return R.layout.activity_test;
    }
    @Override
    public void initInjector() {
    }
    @Override
    public void setActionBar() {
        setActivityTitle("测试页面");
    }
    @Override
    public BasePresenter setPresenter() {
        return null;
    }
    @Override
    public void initView() {

    }
    @Override
    public void initData() {
        // Built here because it needs the application context; the click handlers and getData all
        // depend on this instance.
        securityStorage=new SecurityStorage(getApplicationContext());
    }
    @OnClick({R.id.ll_get_m_s_code, R.id.ll_get_bx_code, R.id.ll_get_h5_test, R.id.ll_get_order_out, R.id.ll_get_test_out_order,R.id.ll_cerdit_unsign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_get_m_s_code:
                // Mode 1 for a logged-in user: the cached code is kept only if the previous
                // request was also mode 1. Coming from mode 2 removes KEY_QR_CODE so getData
                // cannot rebuild a code from the other mode's data.
                if (AppConfig.isUserLogin()) {
                    if (type != 1) {
                        try {
                            securityStorage.removeString(Const.KEY_QR_CODE);
                        } catch (JAQException e) {
                        }
                    }
                    type = 1;
                    startQrCode(1);
                }else{
                    // Without a login the cached code is removed before the login screen opens, so
                    // nothing from an earlier session is reused.
                    try {
                        securityStorage.removeString(Const.KEY_QR_CODE);
                    } catch (JAQException e) {
                    }
                    NavigateManager.startUserLoginAct(this);
                }
                break;
            case R.id.ll_get_bx_code:
                // Mode 2 mirrors mode 1: the cache is removed when the last request was mode 1,
                // then the field records mode 2.
                if (AppConfig.isUserLogin()) {
                    if (type != 2) {
                        try {
                            securityStorage.removeString(Const.KEY_QR_CODE);
                        } catch (JAQException e) {
                        }
                    }
                    type = 2;
                    startQrCode(2);
                }else{
                    try {
                        securityStorage.removeString(Const.KEY_QR_CODE);
                    } catch (JAQException e) {
                    }
                    NavigateManager.startUserLoginAct(this);
                }
                break;
            case R.id.ll_get_h5_test:
                Bundle bundle=new Bundle();
                Intent intent=new Intent(this, H5ActivitiesActivity.class);
                bundle.putString("title", "Test");
                // A new random integer in the query string (for example r=-48213) gives each load
                // a distinct URL.
                bundle.putString("url", "https://test.vendor.example/app/test/test.html?r="+new Random().nextInt());
                // The title and url travel inside a Bundle stored under the PARCELABLE extra
                // rather than as top-level extras.
                intent.putExtra("PARCELABLE", bundle);
                startActivity(intent);
                break;
            case R.id.ll_get_order_out:
                startActivity(new Intent(this, ActivityRideRecord.class));
                break;
            case R.id.ll_get_test_out_order:
                startActivity(new Intent(this, YLTestAct.class));
                break;
            case R.id.ll_cerdit_unsign:
                creditunsign();
                break;
        }
    }
    /**
     * Sends the unsign request. A toast appears only when the reply's errCode equals "9999"; any
     * other code and any onError call give no feedback.
     */
    public void creditunsign() {
        new DataService(this).metropayAlipaycreditunsignPost(new BaseSubscriber<commonRes>(this) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String errCode, String msg) {

            }

            @Override
            public void onNext(commonRes res) {
                if(TextUtils.equals("9999", res.errCode)) {
                    TestActivity.this.showToast("解约成功");
                }
            }
        });
    }
    /**
     * Checks that must pass before a code is fetched. Below API 21 only a toast is shown. If the
     * device has an NFC adapter that is switched on, a dialog points the user to NFC settings and
     * the request stops there. A device with no adapter, or with NFC off, goes straight to getData
     * with the given mode.
     */
    private void startQrCode(int type) {
        if (Build.VERSION.SDK_INT < 21) {
            showToast("系统版本太低，无法使用此功能");
        } else {
            NfcManager manager = (NfcManager) getSystemService(Context.NFC_SERVICE);
            NfcAdapter adapter = manager.getDefaultAdapter();
            if (adapter != null) {
                if (adapter.isEnabled()) {
                    // Nothing resumes the request after the settings screen, so the user has to
                    // tap the button again once NFC is off.
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("请先关闭NFC，才能正常使用乘车功能")
                            .setIcon(R.drawable.icon)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                                }
                            }).show();
                } else {
                   getData(type);
                }
            } else {
                getData(type);
            }
        }
    }
    /**
     * Tries the offline path first. initQrCode gets the cached code, process key and ride info
     * plus the Data8018 JSON; if it returns normally, PeripheralActivity opens with isUpdate true.
     * A JAQException from the store ends with a toast. A MetroQrCodeException falls back to the
     * server when a network is available: mode 1 calls getQrCodeInfo and any other value calls
     * GetReloadQrCode. The type parameter shadows the field and carries the value from
     * startQrCode.
     */
    private void getData(int type) {
        try {
            String qrcode = securityStorage.getString(Const.KEY_QR_CODE);
            String processkey = securityStorage.getString(Const.KEY_PROCESSKEY);
            String dateTime = securityStorage.getString(Const.KEY_RIDE_INFO);
            MetroQrCodeOperator.initQrCode(qrcode, processkey, dateTime, Data8018.json);
            Intent intent = new Intent(this, PeripheralActivity.class);
            // Marks the stored-data path; the server success handlers below send false together
            // with the account fields.
            intent.putExtra("isUpdate", true);
            startActivity(intent);
        } catch (JAQException ex) {
            ex.printStackTrace();
            showToast("无线保镖异常");
        } catch (MetroQrCodeException e) {
            if (TestActivity.this.isNetworkConnected(TestActivity.this)) {
                if (type == 1) {
                    TestActivity.this.getQrCodeInfo();
                } else {
                    TestActivity.this.GetReloadQrCode();
                }
            } else {
                TestActivity.this.showToast("当前无网络");
            }
        }
    }
    /**
     * Returns true only when a non-null context yields an active network whose isAvailable() is
     * true; a null context or no active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
    /**
     * Mode-2 request with three empty string arguments. errCode "9999" leads to onYLQrCodeSuccess;
     * any other code shows the reply's errMsg, and onError shows its message.
     */
    void GetReloadQrCode() {
        new DataService(this).userGetQrCodeOrRefresh("", "", "", new BaseSubscriber<UQrCodeRes>(this) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String errCode, String msg) {
                TestActivity.this.showMsg(msg);
            }
            @Override
            public void onNext(UQrCodeRes uQrCodeRes) {
                if (TextUtils.equals("9999", uQrCodeRes.errCode)) {
                    TestActivity.this.onYLQrCodeSuccess(uQrCodeRes);//银联的乘车码
                } else {
                    TestActivity.this.showMsg(uQrCodeRes.errMsg);
                }
            }
        });
    }
    /**
     * 获取乘车码
     */
    void getQrCodeInfo() {
        // Mode-1 request with the same reply handling as GetReloadQrCode, except that success goes
        // to onQrCodeSuccess.
        new DataService(this).getQrCodeInfo(new BaseSubscriber<UQrCodeRes>(this) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String errCode, String msg) {
                TestActivity.this.showMsg(msg);
            }
            @Override
            public void onNext(UQrCodeRes uQrCodeRes) {
                if (TextUtils.equals("9999", uQrCodeRes.errCode)) {
                    TestActivity.this.onQrCodeSuccess(uQrCodeRes);
                } else {
                    TestActivity.this.showMsg(uQrCodeRes.errMsg);
                }
            }
        });
    }
    /**
     * 获取网络乘车码
     * @param uQrCodeRes
     */
    public void onYLQrCodeSuccess(UQrCodeRes uQrCodeRes) {
        // Copies the server reply into PeripheralActivity extras, sending refreshInterval under
        // the codePeriod key. It also writes dataMac, refreshInterval and processKey to
        // securityStorage; of these, getData reads only the process key back.
        Intent qrIntent = new Intent(this, PeripheralActivity.class);
        qrIntent.putExtra("mobile", uQrCodeRes.mobile);
        qrIntent.putExtra("channelMac", uQrCodeRes.channelMac);
        qrIntent.putExtra("cardType", uQrCodeRes.cardType);
        qrIntent.putExtra("accountCertCode", uQrCodeRes.accountCertCode);
        qrIntent.putExtra("factor", uQrCodeRes.factor);
        qrIntent.putExtra("codePeriod", uQrCodeRes.refreshInterval);
        qrIntent.putExtra("processKey", uQrCodeRes.processKey);
        qrIntent.putExtra("accountToken", uQrCodeRes.accountToken);
        qrIntent.putExtra("dataMac", uQrCodeRes.dataMac);
        // A storage failure is only logged, and the activity still starts with the extras already
        // set.
        try {
            securityStorage.putString(Const.KEY_DATA_MAC, uQrCodeRes.dataMac);
            securityStorage.putString(Const.KEY_CODEPERIOD, uQrCodeRes.refreshInterval);
            securityStorage.putString(Const.KEY_PROCESSKEY, uQrCodeRes.processKey);
        } catch (JAQException e) {
            e.printStackTrace();
        }
        qrIntent.putExtra("isUpdate", false);
        startActivity(qrIntent);
    }
    /**
     * 获取网络乘车码
     * @param uQrCodeRes
     */
    public void onQrCodeSuccess(UQrCodeRes uQrCodeRes) {
        // Matches onYLQrCodeSuccess field for field and differs only in which request leads here,
        // so a change to the extras or stored keys belongs in both.
        Intent qrIntent = new Intent(this, PeripheralActivity.class);
        qrIntent.putExtra("mobile", uQrCodeRes.mobile);
        qrIntent.putExtra("channelMac", uQrCodeRes.channelMac);
        qrIntent.putExtra("cardType", uQrCodeRes.cardType);
        qrIntent.putExtra("accountCertCode", uQrCodeRes.accountCertCode);
        qrIntent.putExtra("factor", uQrCodeRes.factor);
        qrIntent.putExtra("codePeriod", uQrCodeRes.refreshInterval);
        qrIntent.putExtra("processKey", uQrCodeRes.processKey);
        qrIntent.putExtra("accountToken", uQrCodeRes.accountToken);
        qrIntent.putExtra("dataMac", uQrCodeRes.dataMac);
        try {
            securityStorage.putString(Const.KEY_DATA_MAC, uQrCodeRes.dataMac);
            securityStorage.putString(Const.KEY_CODEPERIOD, uQrCodeRes.refreshInterval);
            securityStorage.putString(Const.KEY_PROCESSKEY, uQrCodeRes.processKey);
        } catch (JAQException e) {
            e.printStackTrace();
        }
        qrIntent.putExtra("isUpdate", false);
        startActivity(qrIntent);
    }
}
