package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.type;

import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.CmdReporter;
import com.alipay.jsbridge.bridge.ILogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

class JsLogger implements ILogger {
    final JsCmd jsCmd;

    JsLogger(JsCmd jsCmd) {
        this.jsCmd = jsCmd;
    }

    @Override
    public void log(int i, String str, String str2, Throwable th) {
        LoggerFactory.getTraceLogger().info(str, str2);
    }

    @Override
    public void reportSuccess() {
        CmdReporter.report(this.jsCmd, "1", null);
    }

    @Override
    public void reportFail(String str, String str2) {
        CmdReporter.report(this.jsCmd, str, str2);
    }

    @Override
    public void reportContent(String str) {
        CmdReporter.reportContent(this.jsCmd, str);
    }
}
