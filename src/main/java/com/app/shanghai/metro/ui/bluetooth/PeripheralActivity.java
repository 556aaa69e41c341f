/*
 * Runs the phone as a BLE peripheral that a gate connects to, while showing the current QR code
 * and a running log. One Timer drives two jobs through main-thread Handlers: redrawing the code
 * every codePeriod seconds and restarting advertising every 10 seconds, both skipped while
 * connected. The gate writes a challenge, answered by a notification on the read characteristic,
 * then writes a 60-byte record in packets. currentStatus, qr_code_data and qr_code_sendtabLength
 * carry that exchange across callbacks, and initQrCode resets them. The finished record goes to
 * MetroQrCodeOperator, whose reply is notified back and confirmed by vibration and sound.
 */
package com.app.shanghai.metro.ui.bluetooth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.SecurityStorage;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.bean.MetroQrCodeInfo;
import com.app.shanghai.metro.exception.MetroQrCodeException;
import com.app.shanghai.metro.utils.EncodingUtils;
import com.app.shanghai.metro.utils.MetroQrUtils;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Marked for API 21, the level that introduced BluetoothLeAdvertiser and the other
 * android.bluetooth.le classes used below.
 */
@TargetApi(21)
public class PeripheralActivity extends Activity {
    private static final String TAG = "PeripheralActivity";

    /**
     * Request code for the system enable-Bluetooth prompt; onActivityResult finishes the activity
     * when that prompt is cancelled.
     */
    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeAdvertiser bluetoothLeAdvertiser;
    private BluetoothGattServer bluetoothGattServer;
    /**
     * The central currently connected to the GATT server, set and cleared in
     * onConnectionStateChange and cancelled in onDestroy.
     */
    private BluetoothDevice mConnectedDevice;

    /**
     * When true the rendered QR image gets R.drawable.icon as its logo.
     */
    private boolean isQrShowLogo = true;

    /**
     * Protocol step for incoming writes: STATUS_CENTRAL_RECEIVER_MAC expects the challenge,
     * STATUS_CENTRAL_RECEIVER_METRO_QR_CODE expects record packets. initQrCode, the disconnect
     * callback and onActivityResult set it back to the first.
     */
    private int currentStatus;
    private static final int STATUS_CONNECTED = 1;
    private static final int STATUS_CENTRAL_RECEIVER_MAC = 2;
    private static final int STATUS_CENTRAL_RECEIVER_METRO_QR_CODE = 3;

    private TextView txt_log;
    private TextView txt_yy;
    private Button btn_refresh;
    private Button btn_log_clear;
    private Button btn_reset;
    private ImageView img_qr_code;
    /**
     * Read from the launching intent, default true: true shows the already stored code, false
     * builds a new one from the intent extras.
     */
    private boolean isUpdate;

    private String qr_content;
    private String qr_img_path;

    private Button btn_test;
    private Button btn_test2;
    private CheckBox cbx_32;
    private CheckBox cbx_34;
    private CheckBox cbx_count;
    /**
     * Seconds between QR redraws, read from SecurityStorage; 30 when the stored value is missing
     * or not a number.
     */
    private int codePeriod;

    /**
     * Expected size of the record the gate writes in packets; the record counts as complete once
     * this many bytes are collected.
     */
    private int qr_code_sendLength = 60;
    /**
     * Bytes collected so far into qr_code_data, and the offset at which the next packet is copied.
     */
    private int qr_code_sendtabLength = 0;
    /**
     * Reassembly buffer, reallocated at full size on every reset so no bytes of an earlier
     * exchange remain.
     */
    private byte[] qr_code_data = new byte[qr_code_sendLength];
    private Vibrator mVibrator;
    private AlertDialog mDialog;
    private MediaPlayer mp;
    private int errorCount;
    private int maxErrorCount = 3;
    private SecurityStorage securityStorage;
    private String mobile;
    private String channelMac;
    private String cardType;
    private String accountCertCode;
    private String factor;
    private String processKey;
    private String accountToken;
    private String dataMac;

    /**
     * Set on STATE_CONNECTED and cleared on STATE_DISCONNECTED or Bluetooth turning off; while
     * true, the refresh button, the QR timer and the advertising timer do nothing.
     */
    private boolean is_connected = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_peripheral);
        mVibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);

        securityStorage = new SecurityStorage(this.getApplicationContext());

        // Full screen brightness so the gate can read the QR code
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 255 × (1/255) gives 1.0f, the top of the 0 to 1 brightness range.
        lp.screenBrightness = Float.valueOf(255) * (1f / 255f);
        getWindow().setAttributes(lp);

        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // May be null while Bluetooth is off; the STATE_ON branch of bluetoothStateReceiver
        // fetches it again.
        bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();

        // File the background render thread writes and the UI thread then decodes; each render
        // overwrites it.
        qr_img_path = this.getApplicationContext().getFilesDir().getAbsolutePath() + "/qr_img.jpg";

        isUpdate = getIntent().getBooleanExtra("isUpdate", true);
        // A trailing 0 is appended, and a missing extra becomes "null0" by Java string
        // concatenation. createMetroQrCodeInfo takes the last four characters, e.g. "12345678"
        // becomes "123456780" and the ID "6780".
        mobile = getIntent().getStringExtra("mobile") + "0";
        channelMac = getIntent().getStringExtra("channelMac");
        cardType = getIntent().getStringExtra("cardType");
        accountCertCode = getIntent().getStringExtra("accountCertCode");
        factor = getIntent().getStringExtra("factor");
        try {
            // Any failure, a storage exception or a non-numeric value, falls back to 30 seconds.
            codePeriod = Integer.parseInt(securityStorage.getString(Const.KEY_CODEPERIOD));
        } catch (Exception ex) {
            codePeriod = 30;
        }
        processKey = getIntent().getStringExtra("processKey");
        accountToken = getIntent().getStringExtra("accountToken");
        dataMac = getIntent().getStringExtra("dataMac");
        txt_log = (TextView) findViewById(R.id.txt_log);
        txt_yy = (TextView) findViewById(R.id.txt_yy);
        img_qr_code = (ImageView) findViewById(R.id.img_qr_code);
        btn_refresh = (Button) findViewById(R.id.btn_refresh);
        btn_log_clear = (Button) findViewById(R.id.btn_log_clear);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_test = (Button) findViewById(R.id.btn_test);
        btn_test2 = (Button) findViewById(R.id.btn_test2);
        cbx_32 = (CheckBox) findViewById(R.id.cbx_32);
        cbx_34 = (CheckBox) findViewById(R.id.cbx_34);
        cbx_count = (CheckBox) findViewById(R.id.cbx_count);

        currentStatus = STATUS_CENTRAL_RECEIVER_MAC;

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Unregistered in onDestroy; this receiver is what starts advertising when Bluetooth is
        // switched on later.
        registerReceiver(bluetoothStateReceiver, filter);

        // Advertising is not started here: it begins when the advertisement task first runs with
        // the adapter on, or when Bluetooth reports STATE_ON.
        if (isUpdate) {
            initQrCode(null, false);
        } else {
            initQrCode(createMetroQrCodeInfo(mobile, channelMac, dataMac, cardType, accountCertCode, codePeriod, factor, processKey, accountToken), true);
        }

        // Both tasks share one Timer thread. With the default 30 s period the QR task first fires
        // after 30000 ms and then every 30000 ms; the advertisement task runs every 10000 ms.
        timer_qr_update.schedule(task_qr_update, codePeriod * 1000, codePeriod * 1000);
        timer_qr_update.schedule(task_advertisement_update, 10000, 10000);

        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_connected) {
                    initQrCode(null, true);
                }
            }
        });
        btn_log_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_log.setText("");
            }
        });
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A storage error is ignored and the activity still closes.
                    securityStorage.removeString(Const.KEY_QR_CODE);
                } catch (JAQException ex) {

                }
                finish();
            }
        });

        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult reacts to result code 3 from any request, this one included.
                startActivityForResult(new Intent(PeripheralActivity.this, testActivity.class), 1);
            }
        });

        btn_test2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PeripheralActivity.this, test2Activity.class));
            }
        });
    }

    /**
     * Fills a MetroQrCodeInfo from the intent values for MetroQrCodeOperator.refreshQrCode. mobile
     * serves both as the Bluetooth address field and as the source of the manufacturer ID.
     */
    private MetroQrCodeInfo createMetroQrCodeInfo(String mobile, String channelMac, String dataMac, String cardType, String certCode, int codePeriod, String factor, String processKey, String token) {
        MetroQrCodeInfo info = new MetroQrCodeInfo();
        info.setBluetoothAddress(mobile);
        info.setCardMac(channelMac);
        info.setProcessDataMac(dataMac);
        info.setCardType(cardType);
        info.setCertCode(certCode);
        info.setCodePeriod(codePeriod);
        info.setFactor(factor);
        Log.e("PeripheralActivity", "createMetroQrCodeInfo: factor" + factor);
        info.setLocation("ffff");
        // Last four characters; throws StringIndexOutOfBoundsException if mobile is shorter than
        // four.
        info.setManuId(mobile.substring(mobile.length() - 4, mobile.length()));
        info.setOperatorOS((byte) 0x00);
        info.setProcessKey(processKey);
        info.setUserToken(token);
        return info;
    }

    /**
     * Single thread shared by task_qr_update and task_advertisement_update; cancelled in
     * onDestroy.
     */
    private Timer timer_qr_update = new Timer();
    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and initQrCode runs there rather than on the Timer thread.
     */
    private Handler update_qr_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!is_connected) {
                initQrCode(null, true);
            }
        }
    };
    TimerTask task_qr_update = new TimerTask() {
        @Override
        public void run() {
            // Only posts a message; the work happens on the handler's thread.
            update_qr_handler.sendEmptyMessage(0);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the enable-Bluetooth request is handled here; cancelling that prompt closes the
        // screen.
        switch (requestCode) {
            case REQUEST_CODE_BLUETOOTH_ON:
                switch (resultCode) {
                    case RESULT_OK:
                        break;
                    case RESULT_CANCELED:
                        Toast.makeText(PeripheralActivity.this, "必须开启蓝牙才能使用", Toast.LENGTH_SHORT).show();
                        PeripheralActivity.this.finish();
                        break;
                    default:
                        break;
                }
                break;
        }

        // Checked for every request code: result code 3 resets the exchange state and redraws the
        // code already held by MetroQrCodeOperator, without refreshing it or saving it to
        // SecurityStorage.
        if (3 == resultCode) {

            qr_code_sendtabLength = 0;
            qr_code_data = new byte[qr_code_sendLength];
            currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
            try {
                final String currentQrCode = MetroQrCodeOperator.getCurrentQrCode();
                // Rendering an 800×800 image and writing it to disk runs off the UI thread; only
                // the ImageView update is posted back.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean success = EncodingUtils.createQRImage(currentQrCode, 800, 800, isQrShowLogo ? BitmapFactory.decodeResource(getResources(), R.drawable.icon) : null, qr_img_path);
                        if (success) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_qr_code.setImageBitmap(BitmapFactory.decodeFile(qr_img_path));
                                    // Element 20 of the split code is shown as the label value.
                                    txt_yy.setText("应用认证码:" + MetroQrCodeOperator.spilitQrCode().get(20));
                                }
                            });
                        } else {
                            // showDialogMessage posts to the main looper, so it can be called from
                            // this worker thread; true finishes the activity after OK.
                            showDialogMessage("生成二维码失败", true);
                        }
                    }
                }).start();

            } catch (Exception ex) {
                // Reached when getCurrentQrCode throws; the dialog then closes the screen.
                showDialogMessage("当前二维码已过期，请重新联网获取", true);
            }
        }
    }

    /**
     * Resets the write exchange, optionally refreshes the code through
     * MetroQrCodeOperator.refreshQrCode(info), stores the current code under KEY_QR_CODE and
     * redraws it. It is called from the timer handler, buttons, onCreate, disConnection and
     * ydToServer, so it may run on the main thread or a GATT callback thread, and UI changes are
     * posted. info is null in each call except onCreate's when isUpdate is false.
     */
    private void initQrCode(MetroQrCodeInfo info, boolean refreshQrCode) {
        // Any partly collected record is discarded here.
        qr_code_sendtabLength = 0;
        qr_code_data = new byte[qr_code_sendLength];
        currentStatus = STATUS_CENTRAL_RECEIVER_MAC;

        try {
            // Hidden until the new image is decoded, so the previous code is not visible while the
            // new one renders.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    img_qr_code.setVisibility(View.INVISIBLE);
                }
            });
            if (refreshQrCode) {
                showLog("刷新二维码");
                MetroQrCodeOperator.refreshQrCode(info);
            }
            qr_content = MetroQrCodeOperator.getCurrentQrCode();

            // Persisted before rendering; a storage exception lands in the catch below and shows
            // the expired dialog.
            securityStorage.putString(Const.KEY_QR_CODE, qr_content);
            // Reads the qr_content field when it runs, so a later initQrCode call can change what
            // this thread renders.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean success = EncodingUtils.createQRImage(qr_content, 800, 800, isQrShowLogo ? BitmapFactory.decodeResource(getResources(), R.drawable.icon) : null, qr_img_path);
                    if (success) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img_qr_code.setImageBitmap(BitmapFactory.decodeFile(qr_img_path));
                                img_qr_code.setVisibility(View.VISIBLE);
                                txt_yy.setText("应用认证码:" + MetroQrCodeOperator.spilitQrCode().get(20).toString());
                            }
                        });
                    } else {
                        showDialogMessage("生成二维码失败", true);
                    }
                }
            }).start();
        } catch (Exception ex) {
            // Covers refreshQrCode, getCurrentQrCode and putString; failures inside the render
            // thread are reported through its boolean result instead.
            showDialogMessage("当前二维码已过期，请重新联网获取", true);
        }


    }

    /**
     * Tracks the adapter state: STATE_ON reacquires the adapter objects and advertises, STATE_OFF
     * drops the GATT server and the connection state.
     */
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_ON:
                            // The advertiser obtained while Bluetooth was off can be null, so all
                            // three are fetched again.
                            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                            bluetoothAdapter = bluetoothManager.getAdapter();
                            bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();

                            startAdvertising();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            if (bluetoothGattServer != null) {
                                bluetoothGattServer.close();
                                // Nulling it makes the next startAdvertising open a new server and
                                // add the service again.
                                bluetoothGattServer = null;
                            }
                            mConnectedDevice = null;
                            // Clearing the flag lets the timers resume refreshing and advertising.
                            is_connected = false;
                            Toast.makeText(PeripheralActivity.this, "必须开启蓝牙才能使用", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }

                    break;
            }
        }
    };

    /**
     * Opens the GATT server only while bluetoothGattServer is null, then starts advertising with
     * the current name and broadcast data from MetroQrCodeOperator. Each call rebuilds the
     * advertisement, which is how the 10 s task picks up new data.
     */
    private void startAdvertising() {
        // Each failing check shows a dialog that finishes the activity.
        if (!isSupportBLE()) return;

        if (bluetoothGattServer == null) {
            bluetoothGattServer = bluetoothManager.openGattServer(this.getApplicationContext(), bluetoothGattServerCallback);
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(Const.UUID_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);

            UUID UUID_READ = UUID.fromString(Const.UUID_READ);
            // Channel the gate reads: replies are stored here and pushed by notification.
            BluetoothGattCharacteristic characteristicRead = new BluetoothGattCharacteristic(
                    UUID_READ,
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ
            );
            service.addCharacteristic(characteristicRead);

            UUID UUID_WRITE = UUID.fromString(Const.UUID_WRITE);
            // Channel the gate writes the challenge and the record packets to, without responses.
            BluetoothGattCharacteristic characteristicWrite = new BluetoothGattCharacteristic(
                    UUID_WRITE,
                    BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE
            );
            service.addCharacteristic(characteristicWrite);

            // Completion is reported asynchronously through onServiceAdded.
            bluetoothGattServer.addService(service);
        }

        AdvertiseSettings.Builder settingBuilder = new AdvertiseSettings.Builder();

        settingBuilder.setConnectable(true);
        settingBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        // 0 means no timeout; advertising runs until stopped.
        settingBuilder.setTimeout(0);
        settingBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW);
        AdvertiseSettings settings = settingBuilder.build();

        AdvertiseData.Builder ScanDataBuilder = new AdvertiseData.Builder();
        // Renames the adapter for the whole device; the scan response below carries that name.
        bluetoothAdapter.setName(MetroQrCodeOperator.getMacAddress());
        ScanDataBuilder.setIncludeDeviceName(true);
        // Service data with an empty payload puts the service UUID into the scan response so
        // scanners can match it.
        ScanDataBuilder.addServiceData(ParcelUuid.fromString(Const.UUID_SERVICE), new byte[0]);

        AdvertiseData.Builder ibeaconDataBuilder = new AdvertiseData.Builder();
        // The advertise packet carries only the manufacturer data from getBroadcastData under ID
        // 0x4c; name and service UUID go in the scan response.
        ibeaconDataBuilder.addManufacturerData(0x4c, MetroQrCodeOperator.getBroadcastData());

        // Results arrive on advertiseCallback, which only logs them.
        bluetoothLeAdvertiser.startAdvertising(settings, ibeaconDataBuilder.build(), ScanDataBuilder.build(), advertiseCallback);
    }

    /**
     * Runs every 10 s on the main thread. If the adapter is not on it asks the user to enable
     * Bluetooth; otherwise it stops and restarts advertising so that startAdvertising applies the
     * current name and data.
     */
    private Handler update_advertisement_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!is_connected) {
                if (bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, REQUEST_CODE_BLUETOOTH_ON);
                } else {
                    if (null != bluetoothLeAdvertiser) {
                        // Stopped first because starting again with a callback that is still
                        // advertising is rejected as already started.
                        bluetoothLeAdvertiser.stopAdvertising(advertiseCallback);
                        startAdvertising();
                    }
                }

            }
        }
    };
    TimerTask task_advertisement_update = new TimerTask() {
        @Override
        public void run() {
            update_advertisement_handler.sendEmptyMessage(0);
        }
    };

    /**
     * Only logs; a failed start is tried again on the next advertisement task run.
     */
    private AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            Log.d(TAG, "Advertise广播启动成功");
        }

        @Override
        public void onStartFailure(int errorCode) {
            Log.d(TAG, "广播启动失败 错误码:" + errorCode);
            super.onStartFailure(errorCode);
        }
    };

    /**
     * Three checks in order: an adapter exists, the BLE feature is present, an LE advertiser is
     * available. A failed check opens a dialog that finishes the activity and returns false.
     */
    private boolean isSupportBLE() {
        if (((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter() != null) {
            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                showDialogMessage("该设备不支持BLE", true);
                return false;
            } else if (((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeAdvertiser() == null) {
                showDialogMessage("该设备不支持BLE广播", true);
                return false;
            } else {
                return true;
            }
        } else {
            showDialogMessage("该设备不支持蓝牙模块", true);
            return false;
        }
    }

    /**
     * GATT server callbacks arrive on a binder thread, not the main thread, which is why logging
     * and dialogs here go through showLog and showDialogMessage.
     */
    private BluetoothGattServerCallback bluetoothGattServerCallback = new BluetoothGattServerCallback() {
        @Override
        public void onServiceAdded(int status, BluetoothGattService service) {
            super.onServiceAdded(status, service);
            Log.d(TAG, "服务创建成功 " + service.getUuid().toString());
            showLog("服务创建成功" + service.getUuid().toString());
        }

        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            super.onConnectionStateChange(device, status, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mConnectedDevice = device;
                is_connected = true;
                Log.d(TAG, "闸机成功连接本机");
                showLog("---------------闸机成功连接本机------------------");
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.d(TAG, "与闸机的连接已断开");
                showLog("---------------与闸机的连接已断开----------------");
                mConnectedDevice = null;
                is_connected = false;
                // Drops a half-received record so the next connection starts again from the
                // challenge.
                qr_code_sendtabLength = 0;
                qr_code_data = new byte[qr_code_sendLength];
                currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
            }
        }

        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
            // Answers with GATT_SUCCESS and the characteristic's whole stored value, echoing the
            // requested offset.
            bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, characteristic.getValue());
        }

        // Two-step exchange driven by currentStatus. In STATUS_CENTRAL_RECEIVER_MAC the written
        // bytes go to qrCodeValidate and the answer is notified; only a successful notify advances
        // to record collection. In STATUS_CENTRAL_RECEIVER_METRO_QR_CODE packets are gathered into
        // qr_code_data, and the complete record goes to rewriteQrCode, whose reply is sent through
        // ydToServer or, on a check error, notified directly.
        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
            Log.d(TAG, "onCharacteristicWriteRequest: " + Util.bytesToHexString(value));
            String deviceInfo = "Name:" + device.getAddress() + "|Address:" + device.getAddress();
            String requestInfo = "Request:" + requestId + "|Offset:" + offset + "|characteristic:" + characteristic.getUuid() + "|Value:" + Util.bytesToHexString(value);
            switch (currentStatus) {
                case STATUS_CENTRAL_RECEIVER_MAC:
                    try {
                        Log.d(TAG, "获得主设备发送过来的应用认证码:" + Util.bytesToHexString(value));
                        showLog("获得主设备发送过来的应用认证码:" + Util.bytesToHexString(value));
                        BluetoothGattCharacteristic readCharacteristic = bluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ));
                        // qrCodeValidate throws MetroQrCodeException when the challenge is
                        // rejected, which skips the notify and lands in the catch below; cbx_34 is
                        // passed as its flag.
                        readCharacteristic.setValue(MetroQrCodeOperator.qrCodeValidate(value, cbx_34.isChecked()));
                        showLog("蓝牙双向认证成功 ");
                        // false asks for a notification rather than an indication.
                        if (bluetoothGattServer.notifyCharacteristicChanged(device, readCharacteristic, false)) {
                            Log.d(TAG, "发送账户认证码给闸机成功 " + Util.bytesToHexString(MetroQrCodeOperator.qrCodeValidate(value, cbx_34.isChecked())));
                            showLog("发送账户认证码给闸机成功 " + Util.bytesToHexString(MetroQrCodeOperator.qrCodeValidate(value, cbx_34.isChecked())));
                            currentStatus = STATUS_CENTRAL_RECEIVER_METRO_QR_CODE;
                        } else {
                            Log.d(TAG, "发送账户认证码给闸机失败 ");
                            showLog("发送账户认证码给闸机失败 ");
                            // disConnection only resets and redraws; the link stays up and the
                            // next write is handled as a new challenge.
                            disConnection(false);
                            showDialogMessage("发送账户认证码失败,请重新扫描");
                        }
                    } catch (MetroQrCodeException ex) {
                        Log.d(TAG, "蓝牙双向认证失败:" + ex.getMessage());
                        showLog("蓝牙双向认证失败:" + ex.getMessage());
                        disConnection(false);
                        showDialogMessage("蓝牙双向认证失败,请重新扫描",false);
                    }
                    break;
                case STATUS_CENTRAL_RECEIVER_METRO_QR_CODE:
                    Log.d(TAG, "包:" + Util.bytesToHexString(value) + ",长度:" + value.length);
                    showLog("包:" + Util.bytesToHexString(value) + ",长度:" + value.length);
                    // Collect the written packets until the full record has arrived
                    if (value.length > qr_code_data.length - qr_code_sendtabLength) {
                        Log.d(TAG, "数据包长度超出范围");
                        showLog("数据包长度超出范围");
                        disConnection(false);
                        break;
                    }
                    System.arraycopy(value, 0, qr_code_data, qr_code_sendtabLength, value.length);
                    qr_code_sendtabLength = qr_code_sendtabLength + value.length;
                    // The check above stops overruns, so completion happens at exactly 60 bytes;
                    // with 20-byte packets the third one completes the record.
                    if (qr_code_sendLength > qr_code_sendtabLength) {
                        Log.d(TAG, "数据包不完整 等待下一个包");
                        showLog("数据包不完整 等待下一个包");
                    } else {
                        Log.d(TAG, "数据包已完整:" + Util.bytesToHexString(qr_code_data));
                        showLog("数据包已完整:" + Util.bytesToHexString(qr_code_data));

                        showLog("开始更新应用区");
                        try {
                            // Hex copy of the raw record saved before rewriting; a storage error
                            // is ignored and processing continues.
                            securityStorage.putString(Const.KEY_REWRITE_QR_CODE, Util.bytesToHexString(qr_code_data));
                        } catch (JAQException ex) {
                        }
                        // cbx_32 and cbx_count are passed as flags; byte 3 of the reply marks a
                        // check error and byte 4 selects the follow-up below.
                        byte[] yd = MetroQrCodeOperator.rewriteQrCode(qr_code_data, cbx_32.isChecked(), cbx_count.isChecked());
                        // On a check error the reply is still notified to the gate before the
                        // reset, and rewriteQrCodePush is not called.
                        if (yd[3] == MetroQrCodeConstants.CE_CHECKERROR) {
                            Log.d(TAG, "数据回写  应答码失败");
                            showLog("数据回写  应答码失败");
                            showDialogMessage("应答码失败,请重新进行扫一扫");

                            BluetoothGattCharacteristic readCharacteristic = bluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ));
                            readCharacteristic.setValue(yd);
                            showLog("发送应答码给闸机 数据:" + Util.bytesToHexString(yd));
                            Log.d(TAG, "发送应答码给闸机 数据:" + Util.bytesToHexString(yd));
                            bluetoothGattServer.notifyCharacteristicChanged(device, readCharacteristic, false);

                            disConnection(false);
                            return;
                        } else {
                            // 0x6A and 0x6B go to ydToServer as types 1 and 2, which play R.raw.in
                            // and R.raw.out. A byte 4 outside the three handled values sends
                            // nothing and leaves the buffer full, so the next packet fails the
                            // length check.
                            if (yd[4] == 0x6A) {
                                ydToServer(device, yd, 1, "");
                            }
                            if (yd[4] == 0x6B) {
                                ydToServer(device, yd, 2, "");
                            }
                            if (yd[4] == 0x6C) {
                                // Without MetroQrCodeOperator.QR_DATA nothing is sent for 0x6C.
                                if (MetroQrCodeOperator.QR_DATA != null) {
                                    // copyOfRange's end is exclusive: record bytes 47 to 55 (9
                                    // bytes) are compared as hex with bytes 59 to 67 of QR_DATA.
                                    String cardBom = MetroQrUtils.bytesToHexString(Arrays.copyOfRange(qr_code_data, 47, 56));
                                    String qrCodeBom = MetroQrUtils.bytesToHexString(Arrays.copyOfRange(MetroQrCodeOperator.QR_DATA, 59, 68));
                                    if (cardBom.equals(qrCodeBom)) {
                                        Log.d(TAG, "地铁bom更新 ");
                                        showLog("地铁bom更新");
                                        // The direction flag comes from record byte 16 here and
                                        // from byte 47 in the other branch; "01" maps to in, "10"
                                        // to out, and any other result keeps the default in.
                                        String qrIO = MetroQrCodeOperator.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 16, 17));
                                        String qrIO6c = "in";
                                        if (qrIO.equals("01")) {
                                            qrIO6c = "in";
                                        }
                                        if (qrIO.equals("10")) {
                                            qrIO6c = "out";
                                        }
                                        ydToServer(device, yd, 3, qrIO6c);
                                    } else {
                                        Log.d(TAG, "磁浮bom更新 ");
                                        showLog("磁浮bom更新");
                                        String qrIO = MetroQrCodeOperator.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 47, 48));
                                        String qrIO6c = "in";
                                        if (qrIO.equals("01")) {
                                            qrIO6c = "in";
                                        }
                                        if (qrIO.equals("10")) {
                                            qrIO6c = "out";
                                        }
                                        ydToServer(device, yd, 3, qrIO6c);
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only calls initQrCode: the GATT link is left as it is, the exchange is reset and the code
     * redrawn, refreshed only when refreshQrCode is true; the shown callers pass false.
     */
    private void disConnection(boolean refreshQrCode) {
        initQrCode(null, refreshQrCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        showLog("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        showLog("onResume");
    }

    /**
     * Releases in order: vibration, media player, dialog, the state receiver, advertising, any
     * connected central and the GATT server, then the Timer and its tasks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVibrator.cancel();
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        unregisterReceiver(bluetoothStateReceiver);

        if (bluetoothLeAdvertiser != null) {
            bluetoothLeAdvertiser.stopAdvertising(advertiseCallback);
            bluetoothLeAdvertiser = null;
        }
        if (bluetoothGattServer != null) {
            if (mConnectedDevice != null) {
                bluetoothGattServer.cancelConnection(mConnectedDevice);
                mConnectedDevice = null;
            }
            bluetoothGattServer.close();
            bluetoothGattServer = null;
        }
        if (timer_qr_update != null) {
            timer_qr_update.cancel();
            timer_qr_update = null;
        }
        if (task_qr_update != null) {
            task_qr_update.cancel();
            task_qr_update = null;
        }

        if (task_advertisement_update != null) {
            task_advertisement_update.cancel();
            task_advertisement_update = null;
        }
    }

    /**
     * Shows the dialog without finishing the activity on OK.
     */
    private void showDialogMessage(String message) {
        showDialogMessage(message, false);
    }

    /**
     * Callable from any thread: a Handler on the main looper builds and shows the non-cancelable
     * dialog there. The latest dialog is kept in mDialog so onDestroy can dismiss it; a null
     * message shows nothing.
     */
    private void showDialogMessage(final String message, final boolean isNeedFinish) {
        if (null != message) {
            Handler handler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    mDialog = new AlertDialog.Builder(PeripheralActivity.this).setTitle("提示")
                            .setCancelable(false)
                            .setMessage(message)
                            .setIcon(R.drawable.icon)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (isNeedFinish) {
                                        PeripheralActivity.this.finish();
                                    }
                                }
                            })
                            .show();
                }
            };
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Appends a timestamped entry to txt_log through the main looper, so GATT and worker threads
     * can use it. The text keeps growing until btn_log_clear empties it; a null entry is dropped.
     */
    private void showLog(final String log) {
        if (null != log) {
            Handler handler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    txt_log.setText(txt_log.getText().toString() + "时间:" + DateUtils.getCurrentDate(" HH:mm:ss.SSS") + "\n" + log + "\n");
                }
            };
            handler.sendEmptyMessage(0);
        }
    }


    /**
     * Notifies reply yd on the read characteristic. If the notify goes out, it pushes the record
     * with rewriteQrCodePush, resets and redraws through initQrCode, vibrates, and plays a sound
     * for types 1 and 2 or logs the direction for type 3. If the notify fails, only the reset and
     * redraw happen. In both cases the current code is stored again under KEY_QR_CODE at the end.
     */
    private void ydToServer(BluetoothDevice device, byte[] yd, int type, String type6c) {
        BluetoothGattCharacteristic readCharacteristic = bluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ));
        readCharacteristic.setValue(yd);
        Log.d(TAG, "发送应答码给闸机 数据:" + Util.bytesToHexString(yd));
        showLog("发送应答码给闸机 数据:" + Util.bytesToHexString(yd));
        if (bluetoothGattServer.notifyCharacteristicChanged(device, readCharacteristic, false)) {
            Log.d(TAG, "发送应答码给闸机成功 ");
            showLog("发送应答码给闸机成功");

            showLog("开始回写数据");
            // Uses qr_code_data before initQrCode below replaces the buffer; in the other order an
            // empty buffer would be pushed.
            MetroQrCodeOperator.rewriteQrCodePush(qr_code_data, cbx_count.isChecked());
            showLog("回写数据成功");
            initQrCode(null, false);
            Log.d(TAG, "明细\n" + MetroQrCodeOperator.showPayDataInfo());
            showLog("明细\n" + MetroQrCodeOperator.showPayDataInfo());

            // Alternating off and on durations in ms: wait 100, vibrate 400, wait 100, vibrate
            // 400; -1 means no repeat.
            mVibrator.vibrate(new long[]{100, 400, 100, 400}, -1);
            if (2 == type) {
                // The previous player is released before a new one replaces it, so one player is
                // held at a time; onDestroy releases the last.
                if (mp != null) {
                    mp.release();
                }
                mp = MediaPlayer.create(this, R.raw.out);
                mp.start();
            }
            if (1 == type) {
                if (mp != null) {
                    mp.release();
                }
                mp = MediaPlayer.create(this, R.raw.in);
                mp.start();
            }

            if (3 == type) {
                if (type6c.equals("in")) {
                    Log.d(TAG, "6c 进站");
                    showLog("6c 进站");
                }
                if (type6c.equals("out")) {
                    Log.d(TAG, "6c 出站");
                    showLog("6c 出站");
                }
            }

        } else {
            initQrCode(null, false);
            Log.d(TAG, "发送应答码给闸机失败 ,请重新进行扫一扫");
        }

        // Stored again after the exchange; a storage failure here is ignored.
        qr_content = MetroQrCodeOperator.getCurrentQrCode();
        try {
            securityStorage.putString(Const.KEY_QR_CODE, qr_content);
        } catch (Exception ex) {
        }
    }
}
