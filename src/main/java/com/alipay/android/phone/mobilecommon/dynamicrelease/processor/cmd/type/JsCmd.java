package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.type;

import android.content.Context;
import android.util.Log;

import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.BaseCmd;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.CmdReporter;
import com.alipay.jsbridge.bridge.BridgeEngine;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.Serializable;

public class JsCmd extends BaseCmd implements Serializable {
    public String content = null;
    private JsLogger logger = new JsLogger(this);

    @Override
    public boolean needReportBySelf() {
        return true;
    }

    @Override
    public boolean exec(Context context) {
        boolean success = true;
        BridgeEngine bridgeEngine = new BridgeEngine(context, this.logger);
        bridgeEngine.start();
        try {
            bridgeEngine.evaluateScript(this.content, true);
        } catch (Exception e) {
            CmdReporter.report(this, "30", "JsCmd evaluateScript error " + Log.getStackTraceString(e));
            success = false;
        }
        bridgeEngine.close();
        if (success) {
            LoggerFactory.getTraceLogger().debug("DynamicRelease", "JsCmd evaluateScript success");
        }
        return success;
    }
}
