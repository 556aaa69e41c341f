/*
 * Holds a flowId and a pageSize for a paged query; pageSize has no default here and keeps whatever
 * the caller passes.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class UserAssetsFlowModelReq {
    public String flowId;
    public Integer pageSize;

    public UserAssetsFlowModelReq(String flowId, Integer pageSize) {
        this.flowId = flowId;
        this.pageSize = pageSize;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
