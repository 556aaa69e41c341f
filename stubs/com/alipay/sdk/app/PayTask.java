/*
 * Stand-in for the Alipay SDK's payment: no payment can be made here, so it answers unpaid
 * (resultStatus "6001"). Only a test's own call of setPaid(true) makes it answer paid ("9000").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean sPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sPaid ? "9000" : "6001");
        result.put("result", sPaid ? orderInfo : "");
        result.put("memo", sPaid ? "" : "用户中途取消");
        return result;
    }
}
