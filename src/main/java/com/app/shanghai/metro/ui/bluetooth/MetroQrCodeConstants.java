package com.app.shanghai.metro.ui.bluetooth;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class MetroQrCodeConstants {
    /**
     * Every code here must fit a signed byte. The action codes 106 to 108 do; a value above 127
     * would need a cast.
     */
    public static byte  OS_ANDIROD                      =   0x00;    // Android操作系统
    public static byte  OS_IOS                          =   0x01;    // IOS操作系统

    public static byte  STATION_IN_ACTION               =   106;    //进站刷卡动作
    public static byte  STATION_OUT_ACTION              =   107;    //出站刷卡动作
    public static byte  STATION_BOM_ACTION              =   108;    //BOM刷卡动作

    public static byte  CE_OK                           =   0x00;  //校验通过
    public static byte  CE_CHECKERROR                   =   0x01;  //校验失败

    public static String QR_DATA_FILE_PATH              =   "D:/key.txt";    //二维码数据文件路径
    public static String RIDE_RECORD_FILE_PATH          =   "D:/record.txt"; //乘车记录文件路径

    /**
     * This has the same never-running ClassVerifier reference as in Const.
     */
    public MetroQrCodeConstants() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
