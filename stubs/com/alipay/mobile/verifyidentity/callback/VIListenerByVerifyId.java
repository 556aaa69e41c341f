/* Stand-in for the host framework's identity verification callback. */
package com.alipay.mobile.verifyidentity.callback;

import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

public interface VIListenerByVerifyId {
    void onVerifyResult(String verifyId, String token, String bizName, VerifyIdentityResult result);
}
