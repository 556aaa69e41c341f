/* Stand-in for the host framework's identity verification result: a code ("1000" passed) and a message. */
package com.alipay.mobile.verifyidentity.data;

public class VerifyIdentityResult {
    private final String mCode;
    private final String mMessage;

    public VerifyIdentityResult(String code, String message) {
        mCode = code;
        mMessage = message;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
