/* Stand-in for the host framework's identity verification: every verification passes with code "1000". */
package com.alipay.mobile.verifyidentity.alipay.service;

import android.os.Bundle;

import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

public class VerifyIdentityService {

    public void startVerifyByVerifyId(String verifyId, String bizName, String bizData, Bundle params, VIListenerByVerifyId listener) {
        listener.onVerifyResult(verifyId, null, bizName, new VerifyIdentityResult("1000", "验证成功"));
    }
}
