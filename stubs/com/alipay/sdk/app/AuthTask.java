/*
 * Stand-in for the Alipay SDK's sign-in: answers authorised, with an auth code made from the sign it is
 * given, so the quick login goes on to the backend replacement.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code="
                + UUID.nameUUIDFromBytes(String.valueOf(authInfo).getBytes()).toString().replace("-", ""));
        result.put("memo", "");
        return result;
    }
}
