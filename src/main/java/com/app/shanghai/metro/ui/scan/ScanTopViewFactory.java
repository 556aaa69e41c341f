package com.app.shanghai.metro.ui.scan;

import android.content.Context;
import android.os.Bundle;

import com.app.shanghai.metro.widget.scan.BaseScanTopView;

/**
 * 按扫码参数（key_scan_type、key_ma_ui_type）给出预览上层视图；目前只有二维码一种
 */
public class ScanTopViewFactory {
    public BaseScanTopView getScanTopView(Context context, Bundle bundle) {
        return new BaseScanTopView(context);
    }
}
