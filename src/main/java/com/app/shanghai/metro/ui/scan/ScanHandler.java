package com.app.shanghai.metro.ui.scan;

import android.content.Context;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.app.shanghai.metro.widget.scan.ScanType;

import java.util.EnumMap;
import java.util.Map;

/**
 * 管理扫码服务的识别：各类型的结果回调（由宿主给出）、当前类型和识别开关；
 * 当前类型没有回调时不开启识别
 */
public class ScanHandler {
    private final Map<ScanType, BQCScanEngine.EngineCallback> mCallbacks = new EnumMap<>(ScanType.class);
    private BQCScanService mBqcScanService;
    private ScanResultCallbackProducer mProducer;
    private ScanType mScanType;

    public void setBqcScanService(BQCScanService bqcScanService) {
        mBqcScanService = bqcScanService;
    }

    public void setContext(Context context, ScanResultCallbackProducer producer) {
        mProducer = producer;
    }

    public void registerAllEngine(boolean isUseForTorch) {
        mCallbacks.clear();
        if (mProducer == null) {
            return;
        }
        for (ScanType type : ScanType.values()) {
            BQCScanEngine.EngineCallback callback = mProducer.makeScanResultCallback(type);
            if (callback != null) {
                mCallbacks.put(type, callback);
            }
        }
    }

    public void setScanType(ScanType scanType) {
        mScanType = scanType;
    }

    public void enableScan() {
        setScanEnable(mScanType != null && mCallbacks.containsKey(mScanType));
    }

    public void disableScan() {
        setScanEnable(false);
    }

    private void setScanEnable(boolean enable) {
        if (mBqcScanService != null) {
            mBqcScanService.setScanEnable(enable);
        }
    }

    public void reset() {
        disableScan();
    }

    public void removeContext() {
        mProducer = null;
        mCallbacks.clear();
    }

    public void destroy() {
        disableScan();
        mBqcScanService = null;
    }

    public interface ScanResultCallbackProducer {
        BQCScanEngine.EngineCallback makeScanResultCallback(ScanType type);
    }
}
