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
    public void log(int level, String tag, String message, Throwable throwable) {
        LoggerFactory.getTraceLogger().info(tag, message);
    }

    @Override
    public void reportSuccess() {
        CmdReporter.report(this.jsCmd, "1", null);
    }

    @Override
    public void reportFail(String code, String message) {
        CmdReporter.report(this.jsCmd, code, message);
    }

    @Override
    public void reportContent(String content) {
        CmdReporter.reportContent(this.jsCmd, content);
    }
}
