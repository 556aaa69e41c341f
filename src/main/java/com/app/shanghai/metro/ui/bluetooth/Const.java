package com.app.shanghai.metro.ui.bluetooth;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class Const {

    /**
     * These follow the Bluetooth base UUID form, so the service and both characteristics use
     * 16-bit short UUIDs.
     */
    public static String UUID_SERVICE    = "000018F0-0000-1000-8000-00805F9B34FB"; // 服务的UUID
    public static String UUID_READ       = "00002AF0-0000-1000-8000-00805F9B34FB"; // 读特征UUID
    public static String UUID_WRITE      = "00002AF1-0000-1000-8000-00805F9B34FB"; // 写特征UUID

    public static String KEY_REWRITE_QR_CODE    = "rewrite_qr_code";         //保存上一次的回写二维码数据
    public static String KEY_DATA_MAC           = "data_mac";                //保存数据MAC
    public static String KEY_CODEPERIOD         = "codeperiod";              //码周期
    public static String KEY_PROCESSKEY         = "processKey";              //二维码进程密钥
    public static String KEY_QR_CODE            = "qr_code";                 //保存二维码
    public static String KEY_RIDE_INFO          = "ride_info";               //保存乘车信息

    /**
     * Boolean.FALSE unboxes to false, so this block never runs and only keeps a reference to
     * ClassVerifier.
     */
    public Const() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
