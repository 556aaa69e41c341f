package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.euler.andfix.AlipayAndfixManager;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent.StandardExceptionHandlerAgent;

final class AndfixExceptionFilter extends StandardExceptionHandlerAgent {
    @Override
    public final boolean filter(Throwable e) {
        String stackTraceStr = LoggingUtil.throwableToString(e);
        return AlipayAndfixManager.getInstance().filter(stackTraceStr);
    }
}
