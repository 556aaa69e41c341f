package com.app.shanghai.metro.widget.scan;

/**
 * 扫码类型
 */
public enum ScanType {
    /** 二维码/条形码 */
    SCAN_MA
}
